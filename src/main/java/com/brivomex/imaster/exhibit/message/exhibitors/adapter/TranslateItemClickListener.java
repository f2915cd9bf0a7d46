/*
 * Built for each long-press with the text to translate and the view that shows it. A click on any
 * menu item dismisses the adapter's popupWindow first, then starts an ACTION_TRANSLATE intent
 * carrying the text as EXTRA_TEXT.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ToastUtils;

/**
 * The translate entry of the long-press menu: closes the menu and hands the text to the device's
 * translator.
 */
public class TranslateItemClickListener implements AdapterView.OnItemClickListener {
    private final ExhibitorsCircleAdapter adapter;
    private final String word;
    private final View anchor;

    public TranslateItemClickListener(ExhibitorsCircleAdapter adapter, String word, View anchor, int position) {
        this.adapter = adapter;
        this.word = word;
        this.anchor = anchor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.popupWindow.dismiss();
        // startActivity throws ActivityNotFoundException when no installed app handles the action;
        // that case becomes a toast instead of a crash.
        try {
            anchor.getContext().startActivity(new Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, word));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(anchor.getContext(), anchor.getContext().getString(R.string.business_movement_no_translator));
        }
    }
}
