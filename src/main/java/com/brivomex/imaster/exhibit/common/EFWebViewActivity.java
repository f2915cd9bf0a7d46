/*
 * Shows the address from the "url" extra in a WebView with JavaScript on, titled with the "title"
 * extra.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * A web page with a title.
 */
public class EFWebViewActivity extends EFBaseActivity {

    /**
     * Both values travel as extras under the same keys that onCreate reads.
     */
    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, EFWebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // A null title leaves the toolbar title empty.
        initToolbar(R.drawable.back, getIntent().getStringExtra("title"), true);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps clicked links loading inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
