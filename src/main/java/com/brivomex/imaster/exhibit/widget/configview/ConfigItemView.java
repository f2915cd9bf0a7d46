/*
 * Lays out a vertical form item with 8dp above and below, the title first and each subclass's own
 * views added after it. initModel takes the configured field, and the listener answers for
 * keyword, required flag and error text read from it. getContent is left to each subclass.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.moblib.util.DensityUtil;

/**
 * Base of the configured form views: the field's label above the view's own content.
 */
public abstract class ConfigItemView extends LinearLayout implements IDynamicEditListener {
    /**
     * A default object, so these answers work before initModel is called.
     */
    protected VisitorInfoListData model = new VisitorInfoListData();
    protected final TextView titleView;

    public ConfigItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = DensityUtil.dip2px(context, 8);
        setPadding(0, pad, 0, pad);
        // The screen width less 30dp: 1080px at density 3 gives 990px.
        setMinimumWidth(getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 30));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#24272B"));
        addView(titleView);
    }

    public void initModel(VisitorInfoListData item) {
        model = item;
        // A required field named Logo reads "Logo *".
        titleView.setText(item.required ? item.name + " *" : item.name);
    }

    @Override
    public String getContentId() {
        // Empty for every view here, since none of them overrides it.
        return "";
    }

    @Override
    public String getkeyWord() {
        return model.keyword;
    }

    @Override
    public boolean isRequire() {
        return model.required;
    }

    @Override
    public String getErrorTips() {
        return model.hint;
    }
}
