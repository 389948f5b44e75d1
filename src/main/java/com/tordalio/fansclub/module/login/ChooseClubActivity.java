/*
 * Onboarding screen where the user picks clubs from a three-column, paged grid and moves on once
 * at least four are chosen. initView sets up the toolbar, requests phone-state and storage
 * permissions, wires the adapter and listeners, then loads the first page. Small listener classes
 * hold this activity and work on its package-visible fields. chooseNum is the selection count,
 * bean is read by LoadMoreListener to decide whether to fetch more, and lastId is sent with each
 * page request. Tapping the Next row starts IndexActivity and finishes this screen.
 */
package com.tordalio.fansclub.module.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubBean;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.runtimepermissions.PermissionHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseClubActivity extends BaseActivity {
    @BindView(R.id.toolbar_name)
    TextView toolbarName;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctl_club_page)
    CollapsingToolbarLayout ctlClubPage;
    @BindView(R.id.rv_choose_club)
    LRecyclerView rvChooseClub;
    @BindView(R.id.tv_choose_club_num)
    TextView tvChooseClubNum;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    ClubJoinAdapter mAdapter;
    ClubBean bean;
    /**
     * Number of joined clubs. ClubItemClickListener changes it on each tap, ChooseNumListener
     * overwrites it with the adapter's count, and the Next row needs 4 or more.
     */
    int chooseNum;
    /**
     * Sent with each club-list request; it starts empty for the first page.
     */
    String lastId = "";

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    final void getClubList() {
        // Asks for 15 clubs per page. LoadMoreListener compares the club list's size with this
        // same 15.
        ClubRepository.getInstance().getClubList("", lastId, 15, "-1", new ChooseClubCallback(this, null));
    }



    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //显示返回按钮
        getSupportActionBar().setHomeButtonEnabled(true);
        //添加默认的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        // Lets ToolbarOffsetListener show the toolbar title only when the app bar is fully
        // collapsed.
        appbar.addOnOffsetChangedListener(new ToolbarOffsetListener(this));
    }

    private void initpermission() {
        requestPermissions();
    }

    @TargetApi(23)
    private void requestPermissions() {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Results reach onRequestPermissionsResult below, which passes them back to
        // PermissionHelper.
        PermissionHelper.getInstance().requestPermissions(this, permissions, new ChooseClubPermissionCallback(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_join_club;
    }

    @Override
    protected void initView() {
        initToolBar();
        initpermission();

        // 初始化recyclerView
        mAdapter = new ClubJoinAdapter(this);
        mAdapter.setListener(new ChooseNumListener(this));

        //设置一下显示列数
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvChooseClub.setLayoutManager(manager);
        // LRecyclerViewAdapter wraps ClubJoinAdapter. Item clicks are registered on the wrapper,
        // and the position it reports is used to index mAdapter's items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        rvChooseClub.setAdapter(mLRecyclerViewAdapter);
        rvChooseClub.setHasFixedSize(true);
        rvChooseClub.setPullRefreshEnabled(false);
        rvChooseClub.setOnLoadMoreListener(new LoadMoreListener(this));


        getClubList();

        mLRecyclerViewAdapter.setOnItemClickListener(new ClubItemClickListener(this));
        llNext.setOnClickListener(v -> {
            // Below four selections the tap does nothing; with chooseNum at 3, for example, the
            // user stays on this screen.
            if (chooseNum >= 4) {
                List<ClubListBean> list = mAdapter.getItems();
                List<String> chooseIds = new ArrayList<>();
                for (ClubListBean clubListBean : list) {
                    // Collects the ids of items marked joined. Clubs 7, 9, 12 and 20, for example,
                    // become "7,9,12,20" once the trailing comma is removed below.
                    if (clubListBean.isIsJoined()) {
                        chooseIds.add("" + clubListBean.getClubId());
                    }
                }
                StringBuffer buffer = new StringBuffer();
                for (String id : chooseIds) {
                    buffer.append(id + ",");
                }
                // Drops the trailing comma that the loop above leaves.
                buffer.deleteCharAt(buffer.length() - 1);
                buffer.toString();

                startActivity(new Intent(this, IndexActivity.class));

                finish();

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the system's grant results to PermissionHelper, which issued the request in
        // requestPermissions.
        PermissionHelper.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
