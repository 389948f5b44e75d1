/*
 * Shows a moment's web page in a WebView above a bar of like, comment and share counts. start()
 * packs the url and the moment into an intent. initView unpacks them, fills in the counts and like
 * icon, wires the three bar buttons and the back arrow, configures the WebView and loads the url.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.base.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WebviewActivity extends BaseActivity {
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.tv_zhuanfa)
    TextView tvZhuanfa;
    @BindView(R.id.ll_zhuanfa)
    LinearLayout llZhuanfa;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    PopupWindow mPopupWindow;

    private String url;

    @Override
    protected void initView() {
        initToolBar();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The moment arrives as a Serializable wrapped in a bundle, matching how start() packs it.
        // The bundle extra is required, since it is read without a check.
        Bundle bundle = intent.getBundleExtra("moment");
        MomentListBean moment = (MomentListBean) bundle.getSerializable("moment");
        // A count of zero leaves the layout's default text in place; a count of 12 shows "12".
        if (moment.getLikeNum() > 0) {
            tvZan.setText("" + moment.getLikeNum());
        }
        if (moment.getCommentNum() > 0) {
            tvPinglun.setText("" + moment.getCommentNum());
        }
        if (moment.getShareNum() > 0) {
            tvZhuanfa.setText("" + moment.getShareNum());
        }
        // An isLike value of 1 shows the filled like icon; any other value shows the empty one.
        if (moment.getIsLike() == 1) {
            ivZan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_zan));
        } else {
            ivZan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_not_zan));
        }

        // Each bar listener receives this activity and the same moment object.
        llZhuanfa.setOnClickListener(new WebviewShareListener(this, moment));
        llZan.setOnClickListener(new LikeClickListener(this, moment));
        llPinglun.setOnClickListener(new CommentClickListener(this, moment));
        webview.requestFocus();
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages may run JavaScript and may open windows from script without a user gesture.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        // LOAD_NO_CACHE fetches each resource from the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        // Mixed-content mode exists only from API 21, so the version check keeps older devices
        // from calling it. ALWAYS_ALLOW lets https pages load http content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        //开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setBlockNetworkImage(false);
        webview.loadUrl(url);
        // GrowingIO page load tracking, for either WebView implementation
        boolean tracked = false;
        // The tracked flag ensures VdsAgent.loadUrl runs at most once for this load, even if both
        // class checks match.
        if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            VdsAgent.loadUrl(webview, url);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "com/tencent/smtt/sdk/WebView")) {
            VdsAgent.loadUrl(webview, url);
        }

        FcWebViewClient webViewClient = new FcWebViewClient(this);
        webview.setWebViewClient(webViewClient);

    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // getSupportActionBar returns the bar only after setSupportActionBar, so this call must
        // come first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // The navigation arrow's clicks go to BackClickListener, which is built with this
        // activity.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    /**
     * Entry point for callers. The moment goes into a bundle under the key moment, and that bundle
     * is stored as the extra moment, which initView reads back. No new-task flag is added, so the
     * context should be an activity.
     */
    public static void start(Context context, String url, MomentListBean moment) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("moment", moment);
        intent.putExtra("moment", bundle);
        intent.setClass(context, WebviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView. Setting the field to null makes the null guards in onPause
        // and onResume skip it afterwards.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (webview != null) {
            // onPause pauses this view, and pauseTimers halts JavaScript timers for every WebView
            // in the process.
            webview.onPause();
            webview.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webview != null) {
            // Resumes in the reverse order of pausing: timers first, then the view.
            webview.resumeTimers();
            webview.onResume();
        }
        super.onResume();
    }
}
