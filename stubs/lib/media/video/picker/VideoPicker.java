// Stand-in for the video picker/compress/upload library.
package lib.media.video.picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * Stand-in for the video picker of the app's video picker/compress/upload library: picks one
 * video of the device (MediaStore) for result REQUEST_CODE through the image picker stand-in's
 * grid screen, and reads the picked file's path and size from the result.
 */
public class VideoPicker {
    private static final int REQUEST_CODE = 188;

    /** Whether video picking is offered: the stand-in always offers it. */
    public static boolean check() {
        return true;
    }

    /** Opens the picker over the device's videos no larger than maxSize bytes. */
    public static void startVideoPicker(Activity activity, long maxSize) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class)
                .setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).putExtra("max_size", maxSize), REQUEST_CODE);
    }

    /** The picked video's path, or null when nothing was picked. */
    public static String getVideoPath(Intent data) {
        ImageItem item = picked(data);
        return item == null ? null : item.path;
    }

    /** The picked video's size in bytes, 0 when nothing was picked. */
    public static long getVideoSize(Intent data) {
        ImageItem item = picked(data);
        return item == null ? 0 : item.size;
    }

    @SuppressWarnings("unchecked")
    private static ImageItem picked(Intent data) {
        ArrayList<ImageItem> items = data == null ? null
                : (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        return items == null || items.isEmpty() ? null : items.get(0);
    }
}
