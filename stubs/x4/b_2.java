// Stand-in for a download library's response (the library is not served).
package x4;

import java.io.File;

public class b_2 {

    private final File file;

    public b_2(File file) {
        this.file = file;
    }

    /** The downloaded file. */
    public Object a() {
        return file;
    }
}
