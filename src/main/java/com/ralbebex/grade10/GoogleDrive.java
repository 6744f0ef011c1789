package com.ralbebex.grade10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Drive folder whose link comes in the "commerce" extra.
 */
public class GoogleDrive extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(webPage(this, getIntent().getStringExtra("commerce")));
    }

    /**
     * A WebView that loads the link and keeps the pages it leads to in itself. Drive needs
     * JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static WebView webPage(Context context, String link) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
        return webView;
    }
}
