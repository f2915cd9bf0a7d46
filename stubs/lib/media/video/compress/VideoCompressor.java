// Stand-in for the video picker/compress/upload library.
package lib.media.video.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video compressor of the app's video picker/compress/upload library. It has no
 * video encoder: the "compressed" output is a copy of the source in destDir, written off the main
 * thread. onStart comes at once, onFinish (the copy's path, or "" on failure) on the main thread.
 */
public class VideoCompressor {

    public static void compress(Context context, String src, String destDir, CompressCallback callback) {
        callback.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String out;
            try {
                File dir = new File(destDir);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(src).getName());
                try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
                out = target.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                out = "";
            }
            String result = out;
            main.post(() -> callback.onFinish(result));
        }).start();
    }
}
