package com.brivomex.imaster.exhibit.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

import java.util.List;

/**
 * The vouchers given to the user and not yet received, one a line.
 */
public class ToReceivePop extends HintPop {

    public ToReceivePop(Context context, List<String> fields) {
        super(context, R.string.home_to_receive, R.string.home_to_receive_ok);
        // One item per line; an empty list leaves the text blank.
        mContent.setText(TextUtils.join("\n", fields));
        // OK only closes the pop.
        mAction.setOnClickListener(v -> mPop.dismiss());
    }
}
