/*
 * Shows the people who liked a moment as a paged list. initView reads the moment id and like count
 * from the launching intent, sets up the toolbar, and builds an LRecyclerView with pull-to-refresh
 * off and with item and load-more listeners attached. onStart then clears the list and requests
 * the first page of 20. ZanListLoadCallback and LikeListLoadCallback write lastId and likeListBean
 * back here, and ZanLoadMoreListener uses them to fetch later pages.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.LikeListBean;
import com.draleno.corelib.base.BaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ZanListActivity extends BaseActivity {
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.lrv_zan_list)
    LRecyclerView lrvZanList;
    private LinearLayoutManager linearLayoutManager;
    ZanListAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    int momentId;
    int lastId;
    int likeNum;
    LikeListBean likeListBean;

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zan;
    }

    @Override
    protected void initView() {
        initToolBar();
        Intent intent = getIntent();
        // Both extras default to 0 when absent, so a missing count shows 0.
        momentId = intent.getIntExtra("momentId", 0);
        likeNum = intent.getIntExtra("likeNum", 0);
        // Appending an empty string turns the int into text; setText given an int alone would
        // treat it as a resource id.
        tvZanNum.setText(likeNum + "");
        mAdapter = new ZanListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lrvZanList.setAdapter(mLRecyclerViewAdapter);
        lrvZanList.setHasFixedSize(true);
        lrvZanList.setLayoutManager(linearLayoutManager);
        lrvZanList.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new ZanItemClickListener(this));
        lrvZanList.setOnLoadMoreListener(new ZanLoadMoreListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing first makes each return to the screen reload from the start with lastId 0,
        // rather than appending a duplicate first page.
        mAdapter.clearItems();
        ClubRepository.getInstance().loadLikeList(0, momentId, 20, 0, new ZanListLoadCallback(this, null));
    }
}
