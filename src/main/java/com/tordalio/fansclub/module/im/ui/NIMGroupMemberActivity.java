/*
 * Lists a team's members, requesting them from ClubRepository 20 at a time from the lastId cursor,
 * and GroupMemberLoadCallback receives each page. teamId and activityIcon arrive as intent extras
 * set by start and go to GroupMemberAdapter, and GroupMemberSpacingDecoration spaces the rows. The
 * screen subscribes to the EventBus in initView and closes on any EmptyEvent until onDestroy
 * unregisters it.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.event.EmptyEvent;
import com.tordalio.fansclub.module.im.ui.adapter.GroupMemberAdapter;
import com.draleno.corelib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NIMGroupMemberActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;

    private String teamId;
    private String activityIcon;
    private LinearLayoutManager mLayoytManager;
    /**
     * Paging cursor for getTeamMembers; starts at 0 for the first page.
     */
    int lastId;
    /**
     * isLoadMoreing blocks a second page request while one is pending, and LoadMoreListener also
     * needs canLoadMore to be true.
     */
    boolean isLoadMoreing;
    boolean canLoadMore;

    GroupMemberAdapter mAdapter;
    LoadMoreListener mLoadMoreListener;

    @Override
    protected int attachLayoutRes() {
        return R.layout.imlayout_activity_group_chat_member;
    }

    @SuppressLint("HandlerLeak")
    private void getDatas() {
        // Uses the current lastId as the cursor, with this activity given to
        // GroupMemberLoadCallback as its target.
        ClubRepository.getInstance().getTeamMembers(teamId, lastId, 20, new GroupMemberLoadCallback(this, null));
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setTitle("最近加入");
    }

    /**
     * Both extras are read back under the same keys in initView. FLAG_ACTIVITY_NEW_TASK is added
     * only for a non-Activity context, which Android requires.
     */
    public static void start(Context context, String teamId, String activityIcon) {
        Intent intent = new Intent();
        intent.putExtra("teamId", teamId);
        intent.putExtra("activityIcon", activityIcon);
        intent.setClass(context, NIMGroupMemberActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Paging state is reset and both extras are read before the adapter is built and the first
        // page is requested.
        lastId = 0;
        isLoadMoreing = false;
        canLoadMore = true;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        activityIcon = intent.getStringExtra("activityIcon");
        initToolBar();
        mLayoytManager = new LinearLayoutManager(this);
        rv_users.setLayoutManager(mLayoytManager);
        mAdapter = new GroupMemberAdapter(teamId,activityIcon);
        rv_users.setAdapter(mAdapter);
        rv_users.setHasFixedSize(true);
        rv_users.addItemDecoration(new GroupMemberSpacingDecoration(this));
        getDatas();
    }

    /**
     * Fires when the last visible row is within four of the end. With 12 items, position 8 gives 8
     * >= 8 and starts a request unless one is pending or canLoadMore is false.
     */
    class LoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // load the next page when close to the end of the list
            if (mLayoytManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 4) {
                if (!isLoadMoreing && canLoadMore) {
                    isLoadMoreing = true;
                    getDatas();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseGroupChatMsg(EmptyEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so onCloseGroupChatMsg is not delivered to a
        // destroyed screen. The scroll listener is removed only when one was set.
        EventBus.getDefault().unregister(this);
        if (mLoadMoreListener != null) {
            rv_users.removeOnScrollListener(mLoadMoreListener);
        }
        super.onDestroy();
    }
}
