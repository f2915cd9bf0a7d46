package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.widget.configview.ConfigItemView;

/**
 * A labelled text field of a configured form; with a click listener it becomes a picker field
 * (the text is then set by the listener). It may carry the id of the picked item.
 */
public class EFPublicEditText extends ConfigItemView {
    private final EditText editText;
    /**
     * This starts as "" rather than null. clearState resets it the same way.
     */
    private String contentId = "";

    public EFPublicEditText(Context context) {
        this(context, null);
    }

    public EFPublicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getContentEditText() {
        return editText;
    }

    public void setData(VisitorInfoListData item, String value) {
        initModel(item);
        editText.setHint(item.hint);
        editText.setText(value);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Non-focusable, so tapping opens no keyboard and only triggers the listener.
        editText.setFocusable(false);
        // Forwards with this view, so the listener sees the field rather than its inner EditText.
        editText.setOnClickListener(v -> l.onClick(this));
    }

    public void setContentId(String id) {
        contentId = id;
    }

    public void setContentAndId(String content, String id) {
        editText.setText(content);
        contentId = id;
    }

    public void clearState() {
        setContentAndId("", "");
    }

    @Override
    public String getContent() {
        // The value is trimmed, so a field of spaces reads as empty.
        return editText.getText().toString().trim();
    }

    @Override
    public String getContentId() {
        return contentId;
    }
}
