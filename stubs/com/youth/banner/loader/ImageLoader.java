// Stand-in for the youth Banner library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the youth Banner library's ImageLoader: shows one banner item (whatever the list
 * given to Banner.setImages holds) in a page's ImageView.
 */
public abstract class ImageLoader {
    /**
     * Lacks the library's createImageView, so Banner here always makes its own ImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
