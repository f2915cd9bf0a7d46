/*
 * Shows the address from the "url" extra in a WebView with JavaScript on, under a toolbar with an
 * empty title.
 */
package com.brivomex.imaster.exhibit.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * A web page of the app's content (news, configured entries), by its address.
 */
public class APIWebDetailActivity extends EFBaseActivity {

    /**
     * The address travels in the "url" extra, which onCreate reads back.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, APIWebDetailActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Empty title, so the toolbar shows only the back button.
        initToolbar(R.drawable.back, "", true);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
