// Stand-in for the video picker/compress/upload library.
package lib.media.video.upload;

/**
 * Stand-in for the upload callback of the app's video picker/compress/upload library. Calls come
 * on the upload's own thread.
 */
public interface UploadCallback {
    void onFailure(String errorCode, String message);

    void onProgress(long currentSize, long totalSize);

    /** The uploaded file's URL. */
    void onSuccess(String url);
}
