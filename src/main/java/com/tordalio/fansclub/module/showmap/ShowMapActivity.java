/*
 * Shows a web map page for one place. start packs title, latitude and longitude into the Intent,
 * and initView reads them back before setting up the toolbar and the WebView. The WebView loads
 * the server's /map page. ShowMapWebClient reads this activity's latitude and longitude fields
 * when that page finishes, so they must be set before initHtml runs.
 */
package com.tordalio.fansclub.module.showmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.draleno.corelib.base.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ShowMapActivity extends BaseActivity {

    /**
     * The toolbar id comes from the com.lljjcoder R class, matching the binding class.
     */
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;

    private String title;
    @BindView(R.id.webview)
    WebView mWebView;
    String latitude;
    String longitude;

    @SuppressLint("SetJavaScriptEnabled")
    private void initHtml() {

        // The client is attached before loadUrl so it sees this page finish.
        mWebView.setWebViewClient(new ShowMapWebClient(this));

        WebSettings settings = mWebView.getSettings();
        boolean tracked = false;
        if (settings != null) {
            // JavaScript must be on for the client's javascript:show call to run; zoom, file
            // access, DOM storage, geolocation and a private database directory are also set.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setAllowFileAccess(true);
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(getApplicationContext().getDir("baidumapcache", Context.MODE_PRIVATE).getPath());
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);

        }

        mWebView.loadUrl(AppConfig.BASE_URL + "/map");
        // page-load tracking for the system WebView, else for the X5 WebView
        if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            VdsAgent.loadUrl(mWebView, AppConfig.BASE_URL + "/map");
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "com/tencent/smtt/sdk/WebView")) {
            VdsAgent.loadUrl(mWebView, AppConfig.BASE_URL + "/map");
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar return this toolbar's action
        // bar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setTitle(title);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_show_map;
    }

    @Override
    protected void initView() {
        // A missing extra comes back as null, and a null coordinate reaches the page as the
        // literal null.
        title = getIntent().getStringExtra("title");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        initToolBar();
        initHtml();

    }

    public static void start(Context context, String title, String latitude, String longitude) {
        Intent starter = new Intent(context, ShowMapActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("latitude", latitude);
        starter.putExtra("longitude", longitude);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

}
