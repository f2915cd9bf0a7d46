package com.brivomex.imaster.exhibit.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.youth.banner.Banner;

import java.util.List;

/**
 * The app's banner (home header and exhibit detail): the youth Banner with a themed selected dot,
 * a switch for the dot animation, and the data/delay/play calls of the exhibit detail screen.
 */
public class EFBanner extends Banner {

    public EFBanner(Context context) {
        super(context);
    }

    public EFBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This writes the inherited selectedIndicator field directly.
     */
    public void setIndicatorSelectedDrawable(Drawable drawable) {
        selectedIndicator = drawable;
    }

    public void disableIndicatorAnimate() {
        indicatorAnimate = false;
    }

    /** Pages to show; without an ImageLoader each item is shown as a resource id or by its text (URL). */
    public void setDataList(List<?> list) {
        setImages(list);
    }

    /**
     * The page interval in milliseconds, written straight into the inherited delayTime field.
     */
    public void setImgDelyed(int delayMillis) {
        delayTime = delayMillis;
    }

    /**
     * This is the same as start(), so set the data and delay before calling it.
     */
    public void startPlay() {
        start();
    }
}
