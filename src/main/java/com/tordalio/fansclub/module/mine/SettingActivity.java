/*
 * Shows the settings screen with a collapsing toolbar and rows for push, more, binding and logout.
 * initView sets up the toolbar and title colors, then attaches the row listeners. Tapping logout
 * builds a CustomPopup from window_logout, stores it in mPopupWindow and shows it at the bottom of
 * the screen. LogoutPopupListener then wires the popup's buttons, which read that field to close
 * it or to log out.
 */
package com.tordalio.fansclub.module.mine;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.base.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SettingActivity extends BaseActivity{

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.ll_setting_push)
    LinearLayout llSettingPush;
    @BindView(R.id.ll_setting_more)
    LinearLayout llSettingMore;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;


    /**
     * Package-private so the logout button listeners can reach it. Each tap on the logout text
     * replaces it with a newly built popup.
     */
    PopupWindow mPopupWindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();

        tvLogout.setOnClickListener(v -> {
             // The popup is stored in the field before it is shown. The confirm and cancel buttons
             // read mPopupWindow when clicked, so they act on this popup.
             mPopupWindow = new CustomPopup.Builder(this)
                    .setContentLayout(R.layout.window_logout)
                    .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                     .setShowListener(new LogoutPopupListener(SettingActivity.this))
                    .build();
            mPopupWindow.showAtLocation(tvLogout, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(mPopupWindow, tvLogout, Gravity.BOTTOM, 0, 0);
        });

        llBind.setOnClickListener(new SettingBindClickListener(this));

        llSettingMore.setOnClickListener(new SettingCommonClickListener(this));

        llSettingPush.setOnClickListener(new SettingPushClickListener(this));
    }


    private void initInstances() {
        // The same black is used for the expanded and collapsed title, on a white background, so
        // the title color does not change while collapsing.
        collapsingToolbarLayout.setTitle("设置");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));//展开颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));//收缩后文字颜色
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));//背景颜色
    }


    private void initToolBar() {
        // setSupportActionBar must come first so that the two getSupportActionBar calls below
        // return this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
    }

}
