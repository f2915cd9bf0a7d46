/*
 * Opens a WebView with JavaScript on, choosing the Chinese or English interaction page from the
 * app's language setting. The toolbar has a back arrow and a right-hand "Close" item that finishes
 * the activity.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.liu.languagelib.LanguageUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The exhibition hall interaction page: a web page in the app's language; "Close" leaves it.
 */
public class ExhibitionInterActorActivity extends EFBaseActivity {
    WebView mWebView;
    String mClose;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        unbinder = ButterKnife.bind(this);
        initToolbar(R.drawable.back, getString(R.string.title_exhibition_inter_actor), true);
        RightIconInfo close = new RightIconInfo();
        // The label text comes from mClose, and tapping it finishes the activity just as the back
        // arrow does.
        close.setText(mClose);
        close.setOnClickListener(v -> finish());
        addRightIcon(close);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link clicks loading inside this WebView instead of
        // passing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(LanguageUtils.isChinese(this) ? API.EXHIBITION_INTER_ACTOR_CN : API.EXHIBITION_INTER_ACTOR_EN);
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings before the base class tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }
}
