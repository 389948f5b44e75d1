/*
 * Shows a two-page club screen. A ViewPager holds the recommend page and the mine page, and two
 * MagicIndicator tab strips are bound to it, so both strips follow swipes and stay on the same
 * page. The initView override sets up the toolbar first, then both strips, then fills the fragment
 * list and attaches the pager adapter. Changes in the appbar offset go to ToolbarOffsetListener,
 * which receives this activity. Both image buttons open ClubRecommendActivity.
 */
package com.tordalio.fansclub.module.club;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.adapter.TabFragmentAdapter;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ClubActivity extends BaseActivity {
    @BindView(R.id.mi_club)
    MagicIndicator miClub;
    @BindView(R.id.mi_club_small)
    MagicIndicator miClubSmall;

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctl_club_page)
    CollapsingToolbarLayout ctlClubPage;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.vp_club)
    ViewPager vpClub;
    @BindView(R.id.line_find)
    View lineFind;

    @BindView(R.id.ib_club_recommend)
    ImageButton ibClubRecommend;
    @BindView(R.id.ib_club_recommend_small)
    ImageButton ibClubRecommendSmall;

    TabFragmentAdapter viewPagerAdapter;
    /**
     * The list order fixes the page order: index 0 is the recommend page and index 1 is the mine
     * page. This matches the order of the two titles given to each tab strip.
     */
    List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Builds the large tab strip from two titles using ScaleTabTitleAdapter. ViewPagerHelper.bind
     * passes the pager's scroll and selection events to this indicator.
     */
    private void initMagicIndicator() {

        List<String> texts = new ArrayList<>();
        texts.add("推荐");
        texts.add("我的");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        ScaleTabTitleAdapter titleAdapter = new ScaleTabTitleAdapter(this, texts);

        commonNavigator.setAdapter(titleAdapter);
        miClub.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miClub, vpClub);

    }

    /**
     * Works like initMagicIndicator, but for the small strip, with a transparent background and
     * ColorFlipTabTitleAdapter. Both strips are bound to the same vpClub, so they always show the
     * same page.
     */
    private void initMagicIndicatorSmall() {

        List<String> texts = new ArrayList<>();
        texts.add("推荐");
        texts.add("我的");
        miClubSmall.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        ColorFlipTabTitleAdapter titleAdapter = new ColorFlipTabTitleAdapter(this, texts);

        commonNavigator.setAdapter(titleAdapter);
        miClubSmall.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miClubSmall, vpClub);

    }

    private void initToolBar() {

        // The toolbar becomes the action bar, with its title and home/up turned off. It then gets
        // its own back icon and BackClickListener in place of the action bar's up button.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        StatusBarHelper.setTranslucent(this);
        this.toolbar.setNavigationIcon(R.drawable.icon_back_black);
        this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        this.appbar.addOnOffsetChangedListener(new ToolbarOffsetListener(this));
    }

    @Override
    protected void initView() {
        initToolBar();
        initMagicIndicator();
        initMagicIndicatorSmall();
        mFragments.add(ClubRecommendFragment.newInstance());
        mFragments.add(ClubMineFragment.newInstance());

        this.viewPagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager(), mFragments, null);

        vpClub.setAdapter(viewPagerAdapter);
        // There are only two pages, so any limit of at least 1 keeps the off-screen page alive.
        // Switching tabs therefore does not tear down and rebuild the other fragment's view.
        vpClub.setOffscreenPageLimit(2);
        // The large button and the small button start the same activity.
        ibClubRecommend.setOnClickListener(v -> {
                    startActivity(new Intent(this, ClubRecommendActivity.class));
                }
        );
        ibClubRecommendSmall.setOnClickListener(v -> {
                    startActivity(new Intent(this, ClubRecommendActivity.class));
                }
        );
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club;
    }
}
