// Stand-in for the video picker/compress/upload library.
package lib.media.video.compress;

/**
 * Stand-in for the compression callback of the app's video picker/compress/upload library.
 */
public interface CompressCallback {
    void onStart();

    /** The compressed file's path, or "" when compression failed. */
    void onFinish(String outputFile);
}
