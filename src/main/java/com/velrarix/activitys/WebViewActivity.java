/*
 * Generic page viewer that sets the toolbar title and loads a URL, both taken from the starting
 * intent's extras.
 */
package com.velrarix.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrarix.R;

/**
 * Shows the "title" extra in the toolbar and loads the "url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web_view;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
