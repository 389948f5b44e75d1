/*
 * Club list screen for one user, titled as the viewer's own list or someone else's depending on
 * the userId extra. initView creates the presenter and an LRecyclerView with a load-more listener,
 * and every onStart clears the adapter and requests the first page. Each page arrives through
 * showClub, which stores it, advances lastId and appends its clubs. LoadMoreListener reads that
 * stored page and lastId to decide whether to fetch more. Tapping a row opens that club's page.
 */
package com.tordalio.fansclub.module.mine.club;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubBean;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class MyClubActivity extends BaseActivity implements ClubListContract.ClubViewContract{
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_club_mine)
    LRecyclerView rvClubMine;

    /**
     * Most recent page received. LoadMoreListener compares its list size with pageSize to decide
     * whether more pages exist.
     */
    ClubBean mClubBean;
    ClubListContract.ClubPresenterContract mPresenter;
    private ClubListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * User whose clubs are listed. It is 0 when the intent carries no userId extra, which is
     * treated as the viewer's own list.
     */
    int userId = 0;
    /**
     * Size requested for every page. A page shorter than this tells LoadMoreListener there is
     * nothing more to load.
     */
    int pageSize = 20;
    /**
     * Cursor for the next page, copied from each page's getLastId. onStart ignores it and always
     * asks from 0.
     */
    int lastId = 0;

    /**
     * 初始化UI
     */
    private void initInstances(){
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));

    }

    private void initToolBar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new ClubBackListener(MyClubActivity.this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club_mine;
    }

    @Override
    protected void initView() {
        initToolBar();
        userId = getIntent().getIntExtra("userId",0);
        initInstances();
        // The stored id preference is cast to int, so it must be saved as an Integer. Example:
        // with a stored id of 42, an extra of 42 or no extra gives 我的俱乐部, while an extra of 7
        // gives Ta的俱乐部.
        if (userId == ((int)PreferenceHelper.get("id",0)) || userId == 0) {
            collapsingToolbarLayout.setTitle("我的俱乐部");
            tvNone.setText("你还没有加入俱乐部");
        } else {
            collapsingToolbarLayout.setTitle("Ta的俱乐部");
            tvNone.setText("Ta还没有加入俱乐部");
        }

        mPresenter = new ClubListPresenter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new ClubListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        rvClubMine.setAdapter(mLRecyclerViewAdapter);
        rvClubMine.setHasFixedSize(true);
        rvClubMine.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so data arrives only from onStart and from load-more.
        rvClubMine.setPullRefreshEnabled(false);
        rvClubMine.setOnLoadMoreListener(new LoadMoreListener(MyClubActivity.this));


        // The click position is used directly as an index into the adapter's items.
        mLRecyclerViewAdapter.setOnItemClickListener((view1, i) -> {
            ClubListBean bean = mAdapter.getItems().get(i);
            //俱乐部正式页
            Intent intent = new Intent();
            intent.putExtra("clubId",bean.getClubId());
            intent.setClass(MyClubActivity.this,ClubPageActivity.class);
            startActivity(intent);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing first keeps rows from being duplicated, since showClub appends the first page
        // again each time the screen restarts, for example after returning from a club page.
        mAdapter.clearItems();
        mPresenter.loadClubs(userId,0,pageSize);
    }

    @Override
    public void setPresenter(ClubListContract.ClubPresenterContract presenter) {
        // Replaces the presenter created in initView; load-more uses whichever presenter is
        // current.
        ActivityStack.requireNonNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void showClub(ClubBean club) {
        mClubBean = club;
        // lastId is advanced here so that the next load-more continues after this page.
        lastId = club.getLastId();
        mAdapter.appendItems(club.getClubList());
        rvClubMine.refreshComplete(pageSize);
        mAdapter.notifyDataSetChanged();
        // The empty view is shown when the list is empty and hidden otherwise.
        if (mAdapter.getItems().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
    }

    /**
     * Messages are not shown on this screen.
     */
    @Override
    public void showMsg(String msg) {

    }
}
