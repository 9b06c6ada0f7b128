// Stand-in for a download library's file loader (the library is not served). It downloads a URL for real, on a
// background thread, into a folder of the app's internal storage, under the URL's last path segment, and reuses a
// file already there unless forced; the listener hears of it on the main thread. It also empties such a folder.
// Setting: the system property stubs.server (a base URL such as http://127.0.0.1:8089) sends every download to
// that base, with the URL's own path.
package t4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a_2 {

    private final Context context;
    private String url;
    private boolean force;
    private File folder;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts a download request. */
    public static a_2 p(Context context) {
        return new a_2(context);
    }

    /** Starts a request on a folder. */
    public static a_2 i(Context context) {
        return new a_2(context);
    }

    /** The URL to fetch, and whether to fetch it again when its file is already there. */
    public a_2 e(String url, boolean force) {
        this.url = url;
        this.force = force;
        return this;
    }

    /** The folder of the app's internal storage to work in. */
    public a_2 c(String folder, int storage) {
        this.folder = new File(context.getFilesDir(), folder);
        return this;
    }

    /** Empties the folder. */
    public void b() {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    /** Downloads the URL and tells the listener how it ended. */
    public void a(v4.a_2 listener) {
        y4.b_2 request = new y4.b_2(url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = fetch();
                main.post(() -> listener.a(request, new x4.b_2(file)));
            } catch (Exception e) {
                main.post(() -> listener.b(request, e));
            }
        }).start();
    }

    private File fetch() throws IOException {
        URL source = new URL(url);
        String path = source.getPath();
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (file.exists() && !force) return file;
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.substring(1).split("/", -1)) {
            encoded.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        String base = System.getProperty("stubs.server", source.getProtocol() + "://" + source.getAuthority());
        HttpURLConnection connection = (HttpURLConnection) new URL(base + encoded).openConnection();
        try (InputStream in = connection.getInputStream()) {
            folder.mkdirs();
            File part = new File(folder, file.getName() + ".part");
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
