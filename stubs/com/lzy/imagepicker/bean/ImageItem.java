// Stand-in for the lzy ImagePicker library.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the lzy ImagePicker library's ImageItem: one picked file.
 */
public class ImageItem implements Serializable {
    /**
     * No equals here, so items match only by identity; the library's ImageItem compares paths.
     */
    public String path;
    public long size;
}
