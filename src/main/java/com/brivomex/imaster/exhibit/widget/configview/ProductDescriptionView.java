/*
 * A multi-line text box under the field title, at least three lines tall with its text at the top;
 * the hint comes from the field config.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;

/**
 * A configured multi-line text field (a product description).
 */
public class ProductDescriptionView extends ConfigItemView {
    private final EditText editText;

    public ProductDescriptionView(Context context) {
        super(context, null);
        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initModel(VisitorInfoListData item) {
        super.initModel(item);
        editText.setHint(item.hint);
    }

    public void setData(String text) {
        editText.setText(text);
    }

    @Override
    public String getContent() {
        // Trimmed, so a text of only spaces gives empty content, and text set through setData
        // comes back trimmed too.
        return editText.getText().toString().trim();
    }
}
