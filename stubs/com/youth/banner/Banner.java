// Stand-in for the youth Banner library.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the youth Banner library's Banner: a ViewPager of images that turns to the next
 * page every delayTime ms while auto-playing, reports taps by position and, with banner style 1,
 * shows a row of dots for the pages. Items are shown by the set ImageLoader; with none, an Integer
 * item is shown as a drawable resource and any other through Glide as its text (a URL or path).
 */
public class Banner extends FrameLayout {
    protected int delayTime = 2000;
    protected Drawable selectedIndicator;
    protected boolean indicatorAnimate = true;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // The pager holds exactly one page per item (see Pages), so after the last page
                // this jumps back to page 0 across the whole row, and a swipe stops at either end;
                // the youth Banner library adds an extra page at each end so that its loop runs on
                // without that jump.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** 0: no indicator, 1: a dot per page. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner start() {
        pager.setAdapter(new Pages());
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.removeAllViews();
        for (int i = 0; bannerStyle == 1 && images.size() > 1 && i < images.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(new View(getContext()), params);
        }
        showIndicator(0);
        startAutoPlay();
        return this;
    }

    public void update(List<?> list) {
        setImages(list);
        start();
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    public void releaseBanner() {
        stopAutoPlay();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            boolean selected = i == position;
            if (selected && selectedIndicator != null) {
                dot.setBackground(selectedIndicator);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selected ? 0xFFFFFFFF : 0x88FFFFFF);
                dot.setBackground(circle);
            }
            float scale = selected ? 1.3f : 1f;
            if (indicatorAnimate) {
                dot.animate().scaleX(scale).scaleY(scale);
            } else {
                dot.setScaleX(scale);
                dot.setScaleY(scale);
            }
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object item = images.get(position);
            // With no ImageLoader set, this stub still shows the item, as a drawable resource when
            // it is an Integer and through Glide otherwise; the youth Banner library shows nothing
            // in that case and only logs an error.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), item, view);
            } else if (item instanceof Integer) {
                view.setImageResource((Integer) item);
            } else {
                Glide.with(getContext()).load(String.valueOf(item)).centerCrop().into(view);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
