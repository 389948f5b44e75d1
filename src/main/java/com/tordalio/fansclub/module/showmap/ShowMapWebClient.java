/*
 * After the map page loads, calls the page's JavaScript show function with the activity's
 * longitude first, then latitude. It then reports that script URL to VdsAgent at most once,
 * checking the system WebView class before the X5 one.
 */
package com.tordalio.fansclub.module.showmap;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ShowMapWebClient extends WebViewClient {

    final ShowMapActivity activity;

    ShowMapWebClient(ShowMapActivity activity) {
         this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // With longitude "116.4" and latitude " 39.9 ", the script is javascript:show(116.4,39.9).
        String script = "javascript:show(" + jsNumber(activity.longitude) + "," + jsNumber(activity.latitude) + ")";
        view.loadUrl(script);
        // page-load tracking for the system WebView, else for the X5 WebView
        boolean tracked;
        if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            VdsAgent.loadUrl(view, script);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "com/tencent/smtt/sdk/WebView")) {
            VdsAgent.loadUrl(view, script);
        }
    }

    /**
     * Turns a coordinate string into a JavaScript number literal, or null for a null or
     * unparseable value, so the script stays well-formed; "1e2" becomes 100.0.
     */
    private static String jsNumber(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return String.valueOf(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "null";
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Load errors get only the default WebViewClient handling.
        super.onReceivedError(view, request, error);

    }
}
