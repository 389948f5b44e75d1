/*
 * Shows a fixed about screen whose layout comes from attachLayoutRes. initView installs the
 * toolbar as the action bar with a back arrow, then styles the collapsing header. The toolbar and
 * collapsingToolbarLayout fields are filled by AboutFcActivity_ViewBinding and must be non-null
 * before initView runs, or the first call on them throws a NullPointerException. Pressing the
 * navigation icon reaches onBackPressed through AboutFcBackListener.
 */
package com.tordalio.fansclub.module.mine.common;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.draleno.corelib.base.BaseActivity;
import com.lljjcoder.R;

public class AboutFcActivity extends BaseActivity {

    //布局
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The title is black both expanded and collapsed, over a white header, so its colour does not
     * change while the header collapses.
     */
    private void initInstances() {
        collapsingToolbarLayout.setTitle("关于我们");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.white));
    }

    /**
     * The action-bar calls come after setSupportActionBar so they act on this toolbar.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(com.tordalio.fansclub.R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new AboutFcBackListener(this));
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();
    }

    @Override
    protected int attachLayoutRes() {
        return com.tordalio.fansclub.R.layout.activity_about_fc;
    }
}
