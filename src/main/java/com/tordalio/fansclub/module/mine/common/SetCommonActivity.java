/*
 * Shows the general settings screen and acts as the entry point to the about and contact screens.
 * initView sets up the toolbar and the collapsing header as the other two screens do, then gives
 * each of the two rows a click listener that starts its screen with an explicit Intent. It also
 * writes the app name and version into tv_about. Fields come from SetCommonActivity_ViewBinding,
 * and the back arrow calls onBackPressed through SetCommonBackListener.
 */
package com.tordalio.fansclub.module.mine.common;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.DeviceUtils;

public class SetCommonActivity extends BaseActivity {

    //布局
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_about_fc)
    LinearLayout llAboutFc;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    /**
     * Holds the about line whose text initView builds from the app_name string and the version.
     */
    @BindView(R.id.tv_about)
    TextView tv_about;

    private void initInstances() {
        collapsingToolbarLayout.setTitle("通用设置");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new SetCommonBackListener(this));
    }

    /**
     * The about text is "关于", the app_name string, "v" and the value of
     * DeviceUtils.getVersionName, with no spaces between them; for example, a name "Fans" and a
     * version "1.2.0" give "关于Fansv1.2.0". Each tap on a row starts a new activity and leaves this
     * one on the back stack.
     */
    @Override
    protected void initView() {
        initToolBar();
        initInstances();
        //关于我们
        llAboutFc.setOnClickListener(v -> startActivity(new Intent(SetCommonActivity.this, AboutFcActivity.class)));
        //联系我们
        llContact.setOnClickListener(v -> startActivity(new Intent(SetCommonActivity.this, ContactUsActivtiy.class)));
        //关于(当前版本)
        tv_about.setText("关于"+getResources().getString(R.string.app_name)+"v"+DeviceUtils.getVersionName(SetCommonActivity.this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_common;
    }
}
