package com.teldalio.templeplacerun;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.selnotro.templeherosrun.R;

/**
 * Opens the page that each StartWebView passes in the "urlToOpen" extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("urlToOpen"));
    }
}
