/*
 * Shows the account-wide push notification switches. initView sets up the toolbar and the
 * collapsing title, then asks ClubRepository for the current settings. SetPushLoadCallback fills
 * the five boolean fields, sets the five SwitchButtons and attaches one listener per switch. A
 * listener sends a toggle only when it differs from its field, and its callback writes the new
 * value back on success, so each field tracks the last state the server accepted.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.annotation.SuppressLint;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.base.BaseActivity;
import com.suke.widget.SwitchButton;

public class SetPushActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.sb_attention)
    SwitchButton sbAttention;
    @BindView(R.id.sb_pinglun)
    SwitchButton sbPinglun;
    @BindView(R.id.sb_liao)
    SwitchButton sbLiao;
    @BindView(R.id.sb_zan)
    SwitchButton sbZan;
    @BindView(R.id.sb_party)
    SwitchButton sbParty;

    /**
     * These fields are the shared state that the listeners and callbacks read and write. Each
     * starts as false until SetPushLoadCallback copies in the loaded settings.
     */
    boolean isA;
    boolean isp;
    boolean isl;
    boolean isZan;
    boolean isParty;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_push;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        initToolBar();
        initInstances();

        // The activity itself is passed so the callback can fill the fields and switches. The null
        // view argument goes to BusinessCallback as-is.
        ClubRepository.getInstance().getNoticeSwitch("2", new SetPushLoadCallback(this, null));

    }

    // 初始化Toolbar
    private void initToolBar() {
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // Tapping the back arrow runs onBackPressed through SetPushBackListener.
        toolbar.setNavigationOnClickListener(new SetPushBackListener(this));
    }

    private void initInstances() {
        collapsingToolbarLayout.setTitle("推送通知设置");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }
}
