/*
 * Holds the picked picture URLs in one list and redraws the whole row from that list after each
 * change: a 72dp square per picture, then an add square while the count is under the maximum. A
 * tap on a picture removes it from the list. The add square starts the image picker from the
 * hosting Activity, and the screen feeds the result back through updateImage. getContent joins the
 * list with commas to give the form value.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.ImagePickHelper;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A configured picture field: the uploaded pictures (a tap takes one out) and, below the maximum,
 * an add button that opens the image picker; the picked image comes back to the screen's
 * onActivityResult under the request code.
 */
public class AddPictureView extends ConfigItemView {
    private final List<String> urls = new ArrayList<>();
    private final LinearLayout imageRow;
    private final TextView tipView;
    protected int requestCode = 100;
    /**
     * The add square shows only while urls.size() is below this; with 3 and three pictures it is
     * gone, and with 0 it never shows.
     */
    private int maxSize = 3;

    public AddPictureView(Context context) {
        super(context, null);
        tipView = new TextView(context);
        tipView.setTextSize(12);
        addView(tipView);
        imageRow = new LinearLayout(context);
        addView(imageRow);
        // Runs after imageRow exists, so the empty field starts with just the add square.
        show();
    }

    @Override
    public void initModel(VisitorInfoListData item) {
        super.initModel(item);
        tipView.setText(item.hint);
    }

    public void setRequestCode(int code) {
        requestCode = code;
    }

    public void setMaxSize(int size) {
        maxSize = size;
        show();
    }

    public void isShowTip(boolean showTip) {
        tipView.setVisibility(showTip ? VISIBLE : GONE);
    }

    public void updateImageList(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        show();
    }

    public void updateImage(String url) {
        urls.add(url);
        show();
    }

    private void show() {
        imageRow.removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 72);
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFE4E7EB);
            Glide.with(getContext()).load(url).into(image);
            image.setOnClickListener(v -> {
                // remove(Object) drops the first equal URL, so with duplicates one tap takes out
                // one copy.
                urls.remove(url);
                show();
            });
            imageRow.addView(image, cell(size));
        }
        if (urls.size() < maxSize) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFE4E7EB);
            // The context must be an Activity for this cast; requestCode is read at tap time, so a
            // later setRequestCode still applies.
            add.setOnClickListener(v -> ImagePickHelper.pickImage((Activity) getContext(), true, 1, 0, 0, requestCode));
            imageRow.addView(add, cell(size));
        }
    }

    private LayoutParams cell(int size) {
        LayoutParams params = new LayoutParams(size, size);
        // The gap is an eighth of the side: at density 2, 72dp gives 144px and an 18px gap.
        params.rightMargin = size / 8;
        return params;
    }

    @Override
    public String getContent() {
        // URLs a and b give "a,b"; an empty list gives empty content.
        return TextUtils.join(",", urls);
    }
}
