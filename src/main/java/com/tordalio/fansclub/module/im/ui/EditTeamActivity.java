/*
 * A group chat settings screen that shows a collapsing toolbar titled for group settings and a
 * list of menu rows built by EditTeamMenuAdapter. Both start methods park the result callback, and
 * optionally a preloaded TeamBean, in static fields and pass the team id as an intent extra.
 * initView moves those values into instance fields and clears the statics. If start runs twice
 * before the screen opens, the later call's values win. onDestroy detaches the adapter's listener
 * and drops the callback.
 */
package com.tordalio.fansclub.module.im.ui;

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
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.TeamBean;
import com.tordalio.fansclub.module.im.ui.adapter.EditTeamMenuAdapter;
import com.draleno.corelib.base.BaseActivity;

public class EditTeamActivity extends BaseActivity {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;

    private EditTeamMenuAdapter mAdapter;

    /**
     * Result type for the ResultCallback passed to the adapter; this class only declares the three
     * flags.
     */
    public static class TeamMemberFlags {
        public boolean isOwner;
        public boolean isAdmin;
        public boolean isMuted;
    }

    private ResultCallback<TeamMemberFlags> mListener;
    /**
     * These static fields carry values that cannot go in the intent from start to initView; they
     * hold at most one pending launch at a time.
     */
    private static ResultCallback<TeamMemberFlags> tempListener;
    private TeamBean mTeamBean;
    private static TeamBean tempTeamBean;


    private String teamId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.imlayout_activity_edit_team;
    }

    private void initToolBar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));//设置还没收缩时状态下字体颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));//设置收缩后Toolbar上字体的颜色
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setTitle("群聊设置");

    }

    public static void start(Context context, String teamId, ResultCallback<TeamMemberFlags> listener) {
        tempListener = listener;
        Intent intent = new Intent();
        intent.putExtra("teamId", teamId);
        // The id-only launch clears any TeamBean left over from an earlier launch, so the adapter
        // is not given a stale team.
        tempTeamBean = null;
        intent.setClass(context, EditTeamActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, TeamBean team, ResultCallback<TeamMemberFlags> listener) {
        tempListener = listener;
        Intent intent = new Intent();
        intent.putExtra("teamId", team.getTeamId());
        tempTeamBean = team;
        intent.setClass(context, EditTeamActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
//        保存上个页面的状态
        mListener = tempListener;
        mTeamBean = tempTeamBean;
//        清空临时状态
        tempListener = null;
        tempTeamBean = null;
        teamId = (getIntent().getStringExtra("teamId"));

        initToolBar();

        rv_users.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditTeamMenuAdapter(teamId, mListener);
        rv_users.setAdapter(mAdapter);
        rv_users.setHasFixedSize(true);

        if (mTeamBean != null) mAdapter.setTeam(mTeamBean);
    }

    @Override
    protected void onDestroy() {
        // mAdapter is created in initView, and its listener is cleared before super.onDestroy so
        // the adapter no longer calls the finished screen's callback.
        mAdapter.clearListener();
        mListener = null;
        super.onDestroy();
    }
}
