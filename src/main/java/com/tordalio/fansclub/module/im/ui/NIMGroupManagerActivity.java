/*
 * Screen for selecting members of a team and acting on the selection. Members are requested from
 * ClubRepository 20 at a time from the lastId cursor, and MemberLoadCallback receives each page.
 * GroupManagerAdapter holds the rows and the selection, and GroupActionVisibilityCallback is told
 * when the selection changes. Tapping flAction turns the selected members into outId strings and
 * passes both lists to IMCore.sendTeamMemberChangedMessages with RemoveGroupMembersCallback. From
 * initView until onDestroy the screen listens on the EventBus and closes on any EmptyEvent.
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
import android.view.View;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TeamMemberBean;
import com.tordalio.fansclub.event.EmptyEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.ui.adapter.GroupManagerAdapter;
import com.draleno.corelib.base.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NIMGroupManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.fl_action)
    View flAction;

    private String teamId;
    private LinearLayoutManager mLayoytManager;
    /**
     * Paging cursor sent to getTeamMembers; initView sets it to 0 before the first request.
     */
    int lastId;
    /**
     * isLoadMoreing blocks a second page request while one is pending, and canLoadMore must be
     * true for LoadMoreListener to ask for more.
     */
    boolean isLoadMoreing;
    boolean canLoadMore;

    GroupManagerAdapter mAdapter;
    LoadMoreListener mLoadMoreListener;

    @Override
    protected int attachLayoutRes() {
        return R.layout.imlayout_activity_group_chat_manager;
    }

    @SuppressLint("HandlerLeak")
    private void getDatas() {
        // Requests up to 20 members from the current lastId, with this activity given to
        // MemberLoadCallback as its target.
        ClubRepository.getInstance().getTeamMembers(teamId, lastId, 20, new MemberLoadCallback(this, null));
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
        collapsingToolbarLayout.setTitle("群成员管理");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android requires a
     * new task when starting an activity from an application or service context.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent();
        intent.putExtra("teamId", teamId);
        intent.setClass(context, NIMGroupManagerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Paging state is reset before the getDatas call at the end, and teamId is read before the
        // adapter is built and before any request, because both use it.
        lastId = 0;
        isLoadMoreing = false;
        canLoadMore = true;
        EventBus.getDefault().register(this);
        teamId = getIntent().getStringExtra("teamId");
        initToolBar();
        mLayoytManager = new LinearLayoutManager(this);
        rv_users.setLayoutManager(mLayoytManager);
        mAdapter = new GroupManagerAdapter(teamId);
        mAdapter.setOnSelectChangedListener(new GroupActionVisibilityCallback(this));
        rv_users.setAdapter(mAdapter);
        rv_users.setHasFixedSize(true);
        flAction.setOnClickListener(this);
        getDatas();
    }

    /**
     * Fires once the last visible row is within four of the end. With 20 items, last visible
     * position 16 gives 16 >= 16, and the next page is requested unless one is pending.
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

    @Instrumented
    @Override
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before either early return.
        VdsAgent.onClick(this, v);
        if (mAdapter == null) {
            return;
        }
        List<TeamMemberBean.TeamMembersBean> mSelectList = mAdapter.getSelectedMembers();
        if (mSelectList.size() <= 0) {
            return;
        }
        // outIds are added in selection order, so stringMemberList and mSelectList line up index
        // by index.
        List<String> stringMemberList = new ArrayList<>();
        for (final TeamMemberBean.TeamMembersBean member : mSelectList) {
            stringMemberList.add(member.getOutId());
        }

        IMCore.getInstance().sendTeamMemberChangedMessages(teamId, stringMemberList, mSelectList, new RemoveGroupMembersCallback(this, mSelectList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseGroupChatMsg(EmptyEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so onCloseGroupChatMsg is not delivered to a
        // destroyed screen. The scroll listener is removed only if one was assigned.
        EventBus.getDefault().unregister(this);
        if (mLoadMoreListener != null) {
            rv_users.removeOnScrollListener(mLoadMoreListener);
        }
        super.onDestroy();
    }
}
