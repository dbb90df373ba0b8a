/*
 * Configures a WebView and loads a URL into it, with two presets that differ only in their
 * settings. Both install a plain WebViewClient before loadUrl, so followed links open inside the
 * view instead of being handed to another app.
 */
package com.tornetec.qcw.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads pages into a WebView, keeping navigation inside it.
 */
public class WebViewUtils {

    /**
     * Document pages (contracts): scripts on, page fitted to the width, zoomable.
     */
    public static void load(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode starts a page that is wider than the view
        // zoomed out to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Bundled policy pages: shown at their own text size, no zoom.
     */
    public static void loadPrivacy(WebView webView, String url) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
