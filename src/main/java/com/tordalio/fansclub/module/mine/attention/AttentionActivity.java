/*
 * Builds the follow list screen. initView wires the toolbar, reads the saved MineBean, and creates
 * the presenter, adapter and load-more listener. onStart clears the list and requests the first
 * page with cursor 0. Each page arrives through showlist, which stores the response in
 * mAttentionBean and its cursor in lastId, appends the users and toggles the empty placeholder.
 * AttentionLoadMoreListener reads those two fields to decide whether to fetch the next page and
 * from where.
 */
package com.tordalio.fansclub.module.mine.attention;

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
import com.tordalio.fansclub.entity.AttentionBean;
import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.Preconditions;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Screen listing users who follow the current user (with isLike false: whom the user follows). It
 * pages through them with a lastId cursor, 20 at a time, and shows the empty placeholder when
 * nothing comes back.
 */
public class AttentionActivity extends BaseActivity implements AttentionContract.View2{

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_attention)
    LRecyclerView rvAttention;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Sent with every request and passed to refreshComplete. AttentionLoadMoreListener also
     * compares the last page's size against it.
     */
    int pageSize = 20;
    /**
     * Cursor from the latest page. It starts at 0 and each showlist overwrites it.
     */
    int lastId = 0;
    /**
     * Current user's profile, read from preferences under the key mineBean. load dereferences it
     * for the id, so an object must be stored under that key.
     */
    MineBean bean;
    AttentionContract.Presenter mPresenter;
    AttentionAdapter mAdapter;
    /**
     * Last page received. Load-more reads its user count to tell a full page from the final one.
     */
    AttentionBean mAttentionBean;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_attention;
    }

    private void initInstances() {
        // The title text follows the isLike extra from the launching intent.
        collapsingToolbarLayout.setTitle(isLike() ? "喜欢我的" : "我喜欢的");
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    private void initToolBar() {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initView() {
        initToolBar();
        initInstances();
        bean = (MineBean) PreferenceHelper.getObject("mineBean");
        mPresenter = new AttentionPresenterImpl(this);
        linearLayoutManager = new LinearLayoutManager(this);
        this.mAdapter = new AttentionAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        rvAttention.setAdapter(mLRecyclerViewAdapter);
        rvAttention.setHasFixedSize(true);
        rvAttention.setLayoutManager(linearLayoutManager);
        // Only load-more is enabled. A fresh first page comes from onStart instead.
        rvAttention.setPullRefreshEnabled(false);
        rvAttention.setOnLoadMoreListener(new AttentionLoadMoreListener(this));

        this.mLRecyclerViewAdapter.setOnItemClickListener(new AttentionItemClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen becomes visible again, for example after returning from a
        // person page, so the list is rebuilt from page one. Clearing first keeps pages from being
        // appended twice. setNoMore(false) re-enables load-more if an earlier pass had reached the
        // end.
        mAdapter.clearItems();
        rvAttention.setNoMore(false);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        load(0);
    }

    /** isLike (default true): who follows the user; false: whom the user follows. */
    boolean isLike() {
        return getIntent().getBooleanExtra("isLike", true);
    }

    /**
     * Picks the presenter request by isLike. Both get the current user's id, then the cursor, then
     * pageSize, in that order. A cursor of 0 asks for the first page.
     */
    void load(int lastId) {
        if (isLike()) {
            mPresenter.loadAttentions(bean.getId(), lastId, pageSize);
        } else {
            mPresenter.loadUsers(bean.getId(), lastId, pageSize);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showlist(AttentionBean bean) {
        mAttentionBean = bean;
        // Keeping the server's cursor lets the next load-more continue after this page.
        lastId = bean.getLastId();
        mAdapter.appendItems(bean.getUsers());
        // Ends the list's loading state so another load-more can fire.
        rvAttention.refreshComplete(pageSize);
        // The placeholder is shown when the list is empty and hidden otherwise.
        if (mAdapter.getItems().size() == 0){
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(AttentionContract.Presenter presenter) {
        // Rejects null through Preconditions before replacing the presenter created in initView.
        Preconditions.checkNotNull(presenter);
        this.mPresenter = presenter;
    }

}
