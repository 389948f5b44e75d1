package com.tordalio.fansclub;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page opened in WebviewActivity inside its web view instead of handing
 * them to a browser.
 */
class FcWebViewClient extends WebViewClient {

    final WebviewActivity activity;

    FcWebViewClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the link as handled here, so no browser is asked to open it.
        return true;
    }
}
