/*
 * Opens from a serialized PhotoInfo carried in the intent and pages through its URLs in a
 * ViewPager, one Glide-loaded ImageView per page with the banner placeholder. The subtitle shows a
 * counter that starts at 1, set once for the starting picture and again on each page change.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pictures shown one at a time, swiped through, opening at the one tapped.
 */
public class PicScanActivity extends EFBaseActivity {

    public static void start(Context context, PhotoInfo photoInfo) {
        context.startActivity(new Intent(context, PicScanActivity.class).putExtra("photoInfo", photoInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scan);
        // The photoInfo extra must be present, as start puts it; it is read without a null check.
        PhotoInfo info = (PhotoInfo) getIntent().getSerializableExtra("photoInfo");
        List<String> urls = info.getUrls();
        initToolbar(R.drawable.back, getString(R.string.pic_scan_title), true);
        setSubTitleEnable(true);
        ViewPager pager = findViewById(R.id.vp_pic_scan);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView itself, so identity is the match, and
                // destroyItem removes that same view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PicScanActivity.this);
                Glide.with(PicScanActivity.this).load(urls.get(position)).placeholder(R.drawable.sy_zhttbanner_img).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initSubTitleName((position + 1) + " / " + urls.size());
            }
        });
        // For the first picture the pager already stands at position 0, so no page change is
        // reported and the counter is set directly. For example, position 2 of 5 urls shows "3 /
        // 5".
        pager.setCurrentItem(info.getPosition());
        initSubTitleName((info.getPosition() + 1) + " / " + urls.size());
    }
}
