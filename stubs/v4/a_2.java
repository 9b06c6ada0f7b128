// Stand-in for a download library's listener (the library is not served): told on the main thread how a download ended.
package v4;

public interface a_2 {

    /** The download finished; the response holds the file. */
    void a(y4.b_2 downloadRequest, x4.b_2 downloadResponse);

    /** The download failed. */
    void b(y4.b_2 downloadRequest, Throwable throwable);
}
