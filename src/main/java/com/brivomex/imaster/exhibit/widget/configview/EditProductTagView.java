/*
 * Shows the chosen label names as one comma-separated text under the field title; that shown text
 * is also the field's content.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;

import java.util.List;

/**
 * The product's label field: shows the chosen label names; a tap (listener set by the screen)
 * opens the label picker.
 */
public class EditProductTagView extends ConfigItemView {
    private final TextView labelView;

    public EditProductTagView(Context context) {
        super(context, null);
        labelView = new TextView(context);
        labelView.setTextSize(14);
        // Padding is in raw pixels, not dp.
        labelView.setPadding(0, 16, 0, 16);
        addView(labelView);
    }

    public void showLabel(List<String> names, VisitorInfoListData item, List<FilterExhibitorData> data) {
        // Sets the title and model first, then the hint, then the names.
        initModel(item);
        labelView.setHint(item.hint);
        showLabel(names, data);
    }

    public void showLabel(List<String> names, List<FilterExhibitorData> data) {
        // The names Silk and Wool show as "Silk, Wool"; an empty list leaves the hint visible.
        labelView.setText(TextUtils.join(", ", names));
    }

    @Override
    public String getContent() {
        return labelView.getText().toString();
    }
}
