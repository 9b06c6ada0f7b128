// Stand-in for a download library's request (the library is not served).
package y4;

public class b_2 {

    public final String url;

    public b_2(String url) {
        this.url = url;
    }
}
