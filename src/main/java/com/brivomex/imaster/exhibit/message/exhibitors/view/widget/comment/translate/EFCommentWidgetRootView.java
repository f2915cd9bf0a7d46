/*
 * Composes the whole line as one spannable text in the constructor: the commenter's name, then the
 * reply word and the receiver's name if a receiver name is present, then ": " and the content.
 * Each name is wrapped in a ClickableSpan that sets nameTapped and calls the listener.
 * LinkMovementMethod is what lets those spans receive taps. The flag is shared with takeNameTap,
 * which the parent's click handler reads and clears.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * One comment line: "Name: text" or "Name reply Other: text"; the names can be tapped.
 */
public class EFCommentWidgetRootView extends TextView {
    public interface OnNameClickListener {
        void onNameClick(ExhibitorCircleComment comment, CharSequence name);
    }

    private final ExhibitorCircleComment data;
    /**
     * Set by a name span on tap and cleared by takeNameTap.
     */
    private boolean nameTapped;

    public EFCommentWidgetRootView(Context context, ExhibitorCircleComment data, OnNameClickListener listener) {
        super(context);
        this.data = data;
        SpannableStringBuilder text = new SpannableStringBuilder();
        name(text, data.getCommentName(), listener);
        // TextUtils.isEmpty treats null and "" alike, so either one produces the form without a
        // reply.
        if (!TextUtils.isEmpty(data.getReceiveCommentName())) {
            text.append(context.getString(R.string.business_movement_reply_word));
            name(text, data.getReceiveCommentName(), listener);
        }
        text.append(": ").append(data.getContent());
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        // ARGB colour: fully opaque dark grey.
        setTextColor(0xFF333333);
    }

    private void name(SpannableStringBuilder text, String name, OnNameClickListener listener) {
        // The start offset is taken before appending, so the span covers exactly the name;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later appended at either edge outside the span.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                nameTapped = true;
                // Called without a null check, so callers must pass a non-null listener for name
                // taps to work.
                listener.onNameClick(data, name);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Whether the tap just ending was on a name (the whole line then takes no tap).
     */
    boolean takeNameTap() {
        // Read-and-clear: returns true once per name tap, then false until the next one.
        boolean tapped = nameTapped;
        nameTapped = false;
        return tapped;
    }

    public ExhibitorCircleComment getData() {
        return data;
    }

    /**
     * Returns only the comment's content, not the composed "name: text" line.
     */
    public String getCommentData() {
        return data.getContent();
    }
}
