/*
 * Shows the group chats for one tag in a pull-to-refresh list, loaded 20 at a time from
 * ClubRepository, with the last id the server returned as the paging cursor. initView reads the
 * tag, builds the list and starts the first load. getDatas either restarts the list (lastId 0) or
 * appends to it. A scroll listener, attached after the first successful load, requests the next
 * page near the end of the list. EventBus events switch the tag, replace an updated team in place
 * or remove a dismissed one; the subscription is opened in initView and closed in onDestroy.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.FindGroupChatBean;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.KeyEvent2;
import com.tordalio.fansclub.event.TeamListEvent;
import com.tordalio.fansclub.event.TextEvent;
import com.tordalio.fansclub.module.im.ui.adapter.FindAllGroupHeader;
import com.tordalio.fansclub.module.tags.GroupCreatedDialog;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.Logger;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_teams)
    LRecyclerView rv_teams;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;
    /**
     * Paging cursor sent to the server: 0 means start from the beginning, and each successful load
     * overwrites it with the value the server returned.
     */
    private int lastId;
    /**
     * True while a scroll-triggered page is loading, so further scroll callbacks do not request
     * the same page again; onSuccess clears it.
     */
    private boolean isLoadMoreing;

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setTitle("群聊");
    }

    private LinearLayoutManager mLayoytManager;
    private FindAllGroupHeader mAdapter;
    private LoadMoreScrollListener mLoadMoreListener;
    /**
     * Becomes false once a page returns fewer than 20 teams, which stops the scroll listener from
     * asking for more.
     */
    private boolean canLoadMore;
    private String tagName;

    /**
     * Passes an empty tag, which initView then replaces with the default tag.
     */
    public static void start(Context context) {
        start(context, "");

    }

    public static void start(Context context, String tagName) {
        Intent intent = new Intent();
        intent.putExtra("tagName", tagName);
        intent.setClass(context, TeamListActivity.class);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void initView() {
        // Registered before the first load so that tag, update and dismiss events are received
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        isLoadMoreing = false;
        canLoadMore = true;
        lastId = 0;
        tagName = getIntent().getStringExtra("tagName");
        if (TextUtils.isEmpty(tagName))
            tagName = "推荐";
        // The create button's debounced clicks go to onClick, which opens
        // CreateGroupTalksActivity.
        ClickDebouncer.bindDebouncedClick(tv_create_team, this);
        initToolBar();
        mLayoytManager = new LinearLayoutManager(this);
        rv_teams.setLayoutManager(mLayoytManager);
        mAdapter = new FindAllGroupHeader();
        mAdapter.setSelectedTag(tagName);
        rv_teams.setAdapter(new LRecyclerViewAdapter(mAdapter));
        rv_teams.setPullRefreshEnabled(true);
        // Resetting lastId makes onSuccess clear the old teams before adding the fresh first page.
        rv_teams.setOnRefreshListener(() -> {
            lastId = 0;
            getDatas();
        });
        getDatas();
    }

    @SuppressLint("HandlerLeak")
    private void getDatas() {
        // The tag's teams, 20 after lastId; lastId 0 (a refresh or a new tag) starts the list again.
        ClubRepository.getInstance().getTeamListByTag(tagName, 20, lastId, new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
                FindGroupChatBean data = (FindGroupChatBean) result;
                // Checked before lastId is overwritten below. For example, with lastId 0 the list
                // is cleared and filled; if the server then returns 57, the next call appends
                // after it.
                if (lastId == 0) {
                    mAdapter.clearTeams();
                }
                lastId = data.getLastId();
                mAdapter.addTeams(data.getTeamList());
                // Passes the number of teams received so LRecyclerView can end its refresh state.
                rv_teams.refreshComplete(data.getTeamList().size());
                isLoadMoreing = false;
                // A full page of 20 means more may follow; 19 or fewer stops scroll loading until
                // a later load returns a full page.
                canLoadMore = data.getTeamList().size() >= 20;
                // Attached only once, after data first arrives, so scrolling before the first page
                // cannot trigger a load.
                if (mLoadMoreListener == null) {
                    mLoadMoreListener = new LoadMoreScrollListener();
                    rv_teams.addOnScrollListener(mLoadMoreListener);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CreateGroupTalksActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The dialog appears only for this exact request and result code pair; any other result is
        // ignored.
        if (requestCode == 4095 && resultCode == 3822) {
            Dialog dialog = new GroupCreatedDialog(this);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedTag(KeyEvent2 event2) {
        tagName = event2.text;
        lastId = 0;
        getDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupHandler(TeamListEvent teamListEvent) {
        int status = teamListEvent.teamList.getType();
        // Type 1 is handled as a removal by passing the team id to onDismissGroupChat; any other
        // type updates an entry in place.
        if (status == 1) {
            onDismissGroupChat(new TextEvent(teamListEvent.teamList.getTeamId()));
        } else {
            //判断此群聊是否在首页列表里展示
            List<TeamListBean> teamListBeanList = mAdapter.getTeams();
            if (teamListBeanList == null) {
                return;
            }
            boolean isExit = false;
            // Replaces the first entry with the same team id and redraws only that row; if none
            // matches, the event is only logged and the list stays unchanged.
            for (int i = 0; i < teamListBeanList.size(); i++) {
                if (teamListBeanList.get(i).getTeamId().equals(teamListEvent.teamList.getTeamId())) {
                    teamListBeanList.set(i, teamListEvent.teamList);
                    mAdapter.notifyItemChanged(i);
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                Logger.error("将群设置成为了所有人可见:" + teamListEvent.teamList.toString());
            }
        }
    }

    /**
     * 解散群聊成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissGroupChat(TextEvent event) {
        // Removes the first team whose id equals the event text, then stops, so the index shift
        // after the removal does not matter; onCreateGroupHandler also calls this directly.
        List<TeamListBean> teamListBeans = mAdapter.getTeams();
        if (teamListBeans == null) {
            return;
        }
        for (int i = 0; i < teamListBeans.size(); i++) {
            if (teamListBeans.get(i).getTeamId().equals(event.text)) {
                teamListBeans.remove(i);
                runOnUiThread(() -> {
                    mAdapter.notifyDataSetChanged();
                });
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The bus subscription and scroll listener are released before the activity is torn down.
        EventBus.getDefault().unregister(this);
        if (mLoadMoreListener != null)
            rv_teams.removeOnScrollListener(mLoadMoreListener);
        super.onDestroy();
    }

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //滑动到距末尾4项以内时加载更多
            if (mLayoytManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 4 && !isLoadMoreing && canLoadMore) {
                // Set before the request starts so the scroll callbacks that follow do not send
                // the same request again.
                isLoadMoreing = true;
                getDatas();
            }
        }
    }
}
