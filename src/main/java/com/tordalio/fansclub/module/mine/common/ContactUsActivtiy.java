/*
 * Shows a contact screen with the same toolbar and collapsing-header setup as the about screen,
 * plus a fixed note in tvContactPs. Its layout comes from attachLayoutRes. initView sets up the
 * toolbar, then the header, then the note text, and every step reads fields that
 * ContactUsActivtiy_ViewBinding must already have filled. Back navigation goes through
 * ContactUsBackListener, which calls onBackPressed.
 */
package com.tordalio.fansclub.module.mine.common;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.draleno.corelib.base.BaseActivity;
import com.lljjcoder.R;

public class ContactUsActivtiy extends BaseActivity {

    //布局
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Unlike the toolbar ids, this id is taken from the app's own R class.
     */
    @BindView(com.tordalio.fansclub.R.id.tv_contact_ps)
    TextView tvContactPs;

    private void initInstances() {
        collapsingToolbarLayout.setTitle("联系我们");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, com.tordalio.fansclub.R.color.white));
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(com.tordalio.fansclub.R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new ContactUsBackListener(this));
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();
        // The note is four lines joined with \n: a "ps:" header, then one line each for the remark
        // to add when reporting a bug, making a suggestion or asking about cooperation.
        tvContactPs.setText("ps:\n"+
                "反馈bug备注：bug\n"+
                "提建议备注：建议\n"+
                "合作联系备注：合作");
    }

    @Override
    protected int attachLayoutRes() {
        return com.tordalio.fansclub.R.layout.activity_contact_us;
    }
}
