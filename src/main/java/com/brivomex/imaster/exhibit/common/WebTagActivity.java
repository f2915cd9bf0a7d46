/*
 * Loads the questionnaire page, picked by whether the device language is Chinese, with the Entry's
 * exhibitionId, token and pageId as parameters. The caller also passes the Intent of the next
 * screen. finish starts that Intent before closing, so leaving by back or by finish continues to
 * it.
 */
package com.brivomex.imaster.exhibit.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The registration questionnaire page; leaving it opens the screen that comes next.
 */
public class WebTagActivity extends EFBaseActivity {

    /**
     * Serializable so it can travel as an Intent extra; onCreate reads all four fields.
     */
    public static class Entry implements java.io.Serializable {
        public String exhibitionId;
        public String token;
        public String pageId;
        public String title;
    }

    /**
     * next may be null, and then finishing simply closes this page.
     */
    public static void start(Context context, Entry entry, Intent next) {
        Intent intent = new Intent(context, WebTagActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("next", next);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The Entry put in by start is needed here; its title becomes the toolbar title.
        Entry entry = (Entry) getIntent().getSerializableExtra("entry");
        initToolbar(R.drawable.back, entry.title, true);
        Map<String, String> params = new HashMap<>();
        params.put("exhibitionId", entry.exhibitionId);
        params.put("token", entry.token);
        params.put("pageId", entry.pageId);
        // A Chinese locale gets PAGE_TAG_AUD_QUESTION, and any other language gets the _EN page.
        String page = LanguageUtils.isChinese(this) ? API.PAGE_TAG_AUD_QUESTION : API.PAGE_TAG_AUD_QUESTION_EN;
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // UrlUtils.buildUrl joins the three Entry values to the page as its parameters.
        webView.loadUrl(UrlUtils.buildUrl(page, params));
    }

    /**
     * Overriding finish rather than onBackPressed covers every path that closes through finish.
     * The next screen is started before super.finish.
     */
    @Override
    public void finish() {
        Intent next = getIntent().getParcelableExtra("next");
        if (next != null) {
            startActivity(next);
        }
        super.finish();
    }
}
