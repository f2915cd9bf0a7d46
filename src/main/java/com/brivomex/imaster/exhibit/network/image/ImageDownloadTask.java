/*
 * Runs AsyncTask's three steps in order. onStart runs on the main thread before any work, the
 * download and decode run on a worker thread, and onLoaded runs back on the main thread with the
 * result.
 */
package com.brivomex.imaster.exhibit.network.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image off the main thread; the callback gets the bitmap, or null when the address
 * gives no image.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public interface Callback {
        void onStart();

        void onLoaded(Bitmap bitmap);
    }

    private final Callback callback;

    public ImageDownloadTask(Context context, Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first argument is read, so execute needs at least one URL. A malformed URL is
        // an IOException and also yields null.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onLoaded(bitmap);
    }
}
