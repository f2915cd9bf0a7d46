// Stand-in for the video picker/compress/upload library.
package lib.media.video.upload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the uploader of the app's video picker/compress/upload library (a cloud storage
 * client). It posts the file under its remote name to the stand-in server's storage
 * ("media/upload" on the server named by the setting "exhibit.server"), on its own thread,
 * reporting progress by bytes sent and then the URL the server serves the file at.
 */
public class VideoUploadManager {
    private static final VideoUploadManager INSTANCE = new VideoUploadManager();

    public static VideoUploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(String remoteName, String path, UploadCallback callback) {
        new Thread(() -> {
            String server = System.getProperty("exhibit.server");
            File file = new File(path);
            if (server == null || !file.isFile()) {
                callback.onFailure("-1", server == null ? "no storage server" : "no file " + path);
                return;
            }
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(server + "media/upload?key="
                        + URLEncoder.encode(remoteName, "UTF-8")).openConnection();
                http.setDoOutput(true);
                http.setFixedLengthStreamingMode(file.length());
                http.setRequestProperty("Content-Type", "application/octet-stream");
                long sent = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file); OutputStream out = http.getOutputStream()) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        sent += n;
                        callback.onProgress(sent, file.length());
                    }
                }
                int code = http.getResponseCode();
                if (code != 200) {
                    callback.onFailure(String.valueOf(code), http.getResponseMessage());
                    return;
                }
                try (BufferedReader in = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
                    callback.onSuccess(in.readLine());
                }
            } catch (Exception e) {
                callback.onFailure("-1", String.valueOf(e));
            }
        }).start();
    }
}
