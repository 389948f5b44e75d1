/*
 * Club member screen with two tabs, all members and nearby members. initView first sets up the
 * toolbar, the collapsing header and the tab indicator. It then reads the clubId extra, creates
 * one fragment per tab and hands the fragments and mTitles to a pager adapter. The indicator is
 * bound to the pager before the pager gets its adapter. Its navigator uses a MemberClubTabAdapter
 * built on this activity.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Description:俱乐部成员
 */

public class MemberClubActivity extends BaseActivity {


    int toolBarPositionY = 0;
    /**
     * Tab titles handed to the pager adapter, one per page: the members, then the nearby members.
     */
    String[] mTitles = {"全部", "附近"};


    List<String> title = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;


    @BindView(R.id.vp_club_member)
    ViewPager vpClubMember;
    @BindView(R.id.mi_member)
    MagicIndicator miMember;


    /**
     * Pages in tab order, so index 0 is the member list and index 1 the nearby list. The order
     * must match mTitles, because the adapter gets both.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club_member;
    }

    @Override
    protected void initView() {

        initToolBar();
        initInstances();
        initMagicIndicator();

        // getStringExtra returns null when the extra is absent, and that null is passed unchanged
        // to both fragments.
        String clubId = getIntent().getStringExtra("clubId");

        mFragments.add(MembersFragment.newInstance(clubId));
        // The nearby page takes the club id as its radius argument, which the location request
        // sends as the club id.
        mFragments.add(NearbyFragment.newInstance(clubId));

        // Built only after both fragments are in the list, so the adapter starts out with both
        // pages.
        mPagerAdapter = new TitleFragmentPagerAdapter<BaseFragment>(getSupportFragmentManager(), mFragments, mTitles);
        vpClubMember.setAdapter(mPagerAdapter);

    }


    private void initToolBar() {


        // The toolbar is installed as the action bar first, so the two getSupportActionBar calls
        // below configure this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The icon and the click listener are set on the toolbar after the up button is enabled.
        // They therefore replace the default up arrow and its handling with
        // MemberClubBackClickListener, which receives this activity.
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new MemberClubBackClickListener(this));

    }

    private void initInstances() {
        collapsingToolbarLayout.setTitle("俱乐部成员");//设置标题
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));  //设置伸展状态时的标题颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));//设置折叠状态时的标题颜色
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));//设置折叠状态时背景色
    }

    private void initMagicIndicator() {
        // Runs on every call, so calling this twice would add the tab titles again.
        title.add("全部");
        title.add("附近");
        // The navigator draws the tabs from MemberClubTabAdapter. ViewPagerHelper.bind then
        // forwards the pager's scroll and selection changes to the indicator, so the highlighted
        // tab follows the visible page.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new MemberClubTabAdapter(this));
        miMember.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miMember, vpClubMember);
    }


}
