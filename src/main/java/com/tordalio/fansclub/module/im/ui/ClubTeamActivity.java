/*
 * Shows one club's group chats in a paged list and lets the user start creating a new one.
 * initView registers with EventBus, reads the club id and name from the launch intent, sets up the
 * toolbar and adapter, then asks ClubRepository for the first page. ClubTeamLoadCallback appends
 * each page, advances the lastId cursor and updates the isLoadMoreing and canLoadMore flags, which
 * the scroll listener checks before asking for the next page. EventBus events later replace or
 * remove single teams in the adapter's list by team id.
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
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.TeamListEvent;
import com.tordalio.fansclub.event.TextEvent;
import com.tordalio.fansclub.module.im.ui.adapter.ClubTeamAdapter;
import com.tordalio.fansclub.module.tags.GroupCreatedDialog;
import com.draleno.corelib.base.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubTeamActivity extends BaseActivity implements View.OnClickListener {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;
    private String clubId;
    private String clubName;
    ClubTeamAdapter mAdapter;
    private LinearLayoutManager mLayoytManager;
    /**
     * Paging cursor sent with each request. 0 asks for the first page, and the callback then
     * replaces it with the server's lastId.
     */
    int lastId;
    /**
     * True while a page request is out, so further scrolling does not send a second one. The
     * callback clears it.
     */
    boolean isLoadMoreing;
    /**
     * Becomes false for good once a page comes back short or fails to parse. After that, no more
     * pages are requested.
     */
    boolean canLoadMore;
    /**
     * Created and attached by the callback after the first successful page, and null until then.
     */
    LoadMoreScrollListener mLoadMoreListener;

    public static void start(Context context, String clubId, String clubName) {

        Intent intent = new Intent();
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", clubName);
        intent.setClass(context, ClubTeamActivity.class);
        // Starting an activity from a non-Activity context needs the new-task flag, or Android
        // refuses the launch.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club_team;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so the two subscribers below only run
        // while this screen exists.
        EventBus.getDefault().register(this);
        isLoadMoreing = false;
        canLoadMore = true;
        lastId = 0;
        Intent intent = getIntent();

        clubId = intent.getStringExtra("clubId");
        clubName = intent.getStringExtra("clubName");
        tv_create_team.setOnClickListener(this);

        initToolBar();

        mLayoytManager = new LinearLayoutManager(this);
        rv_users.setLayoutManager(mLayoytManager);
        mAdapter = new ClubTeamAdapter(true);
        mAdapter.setClubName(clubName);
        rv_users.setAdapter(mAdapter);

        getDatas();
    }

    @SuppressLint("HandlerLeak")
    private void getDatas() {
        // The page size of 20 must match the threshold in ClubTeamLoadCallback, which treats any
        // shorter page as the last. parseInt throws if clubId is missing or not numeric.
        ClubRepository.getInstance().getClubTeamList(Integer.parseInt(clubId), 20, lastId, new ClubTeamLoadCallback(this, null));
    }


    private void initToolBar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setTitle("俱乐部群聊");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair shows the group-created dialog. Any other
        // result is ignored.
        if (requestCode == 4095 && resultCode == 3822){
            Dialog dialog = new GroupCreatedDialog(this);
            dialog.show();
            // Lets the VdsAgent hook record that the dialog was shown.
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only tv_create_team uses this listener, so any click opens the create screen for this
        // club.
        CreateGroupTalksActivity.start(this, Integer.valueOf(clubId), clubName);
    }


    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Fires when the last visible row is within four of the end. For example, with 20
            // items, showing position 16 or later triggers it.
            if (mLayoytManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 4 && !isLoadMoreing) {
                if (canLoadMore){
                    isLoadMoreing = true;
                    getDatas();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupHandler(TeamListEvent event) {
        // Swaps in the event's team at the first matching team id and redraws only that row. No
        // match, or no list yet, leaves everything untouched.
        List<TeamListBean> teamBeans = mAdapter.getTeams();
        if (teamBeans == null)
            return;
        for (int i = 0; i < teamBeans.size(); i++) {
            TeamListBean teamBean = teamBeans.get(i);
            if (teamBean.getTeamId().equals(event.teamList.getTeamId())) {
                teamBeans.set(i, event.teamList);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The listener exists only if a page response ever arrived.
        if (mLoadMoreListener != null){
            rv_users.removeOnScrollListener(mLoadMoreListener);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the list is changed on the same thread that the list view
     * reads it from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissGroupChat(TextEvent event) {
        List<TeamListBean> teamBeans = mAdapter.getTeams();
        if (teamBeans == null)
            return;
        for (int i = 0; i < teamBeans.size(); i++) {
            TeamListBean teamBean = teamBeans.get(i);
            if (teamBean.getTeamId().equals(event.text)) {
                // The loop must stop after the removal, since every later item shifts down one
                // index.
                teamBeans.remove(i);
                runOnUiThread(() ->mAdapter.notifyDataSetChanged());
                break;
            }
        }
    }
}
