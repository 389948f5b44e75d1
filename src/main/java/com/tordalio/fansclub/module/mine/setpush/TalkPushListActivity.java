/*
 * Shows the per-group push list. initView first sets up the toolbar and the collapsing title bar.
 * It then wraps a TalkPushAdapter in an LRecyclerViewAdapter and gives the wrapper to the
 * LRecyclerView, laid out by a vertical LinearLayoutManager with pull-to-refresh turned off. The
 * layout binds toolbar, collapsingToolbarLayout and rvTalkPushList before initView runs, since
 * both setup helpers use them.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class TalkPushListActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_talk_push_list)
    LRecyclerView rvTalkPushList;

    /**
     * mAdapter binds the rows. mLRecyclerViewAdapter wraps it, and the list view receives the
     * wrapper, not mAdapter.
     */
    private TalkPushAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_talk_push_list;
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();
        MineBean mine = (MineBean) PreferenceHelper.getObject("mineBean");
        mAdapter = new TalkPushAdapter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

        rvTalkPushList.setAdapter(mLRecyclerViewAdapter);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so it does not need to re-measure itself for them.
        rvTalkPushList.setHasFixedSize(true);
        //设置布局管理者
        rvTalkPushList.setLayoutManager(linearLayoutManager);
        rvTalkPushList.setPullRefreshEnabled(false);

    }

    /**
     * This matches SetPushActivity's toolbar setup, but back navigation goes through
     * TalkPushBackListener.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new TalkPushBackListener(this));
    }


    private void initInstances() {
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The title is set last, after the colours it is drawn with.
        collapsingToolbarLayout.setTitle("群推送管理");
    }
}
