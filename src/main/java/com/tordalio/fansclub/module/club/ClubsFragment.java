/*
 * Builds the club tab: a ViewPager with a recommended-clubs page and a my-clubs page, a
 * MagicIndicator title bar that ClubsTabTitleAdapter builds from the shared titles list, and two
 * image buttons whose clicks go to their own listener classes. ViewPagerHelper binds the indicator
 * to the pager, so swiping and tab taps stay in step.
 */
package com.tordalio.fansclub.module.club;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 俱乐部 tab: the recommended and the user's clubs in one pager, with buttons to the club
 * recommendations and to the messages.
 */
public class ClubsFragment extends BaseFragment {
    /**
     * Package-visible and set in initView, so it is null until initView has run.
     */
    ViewPager vpClub;

    /**
     * Tab titles, in the order of the pages added in initView.
     */
    final List<String> titles = new ArrayList<>();

    public static ClubsFragment newInstance() {
        return new ClubsFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_clubs;
    }

    @Override
    protected void initView() {
        MagicIndicator miClub = findView(R.id.mi_club);
        vpClub = findView(R.id.vp_club);
        ImageButton ibClubRecommend = findView(R.id.ib_club_recommend);
        ImageButton ibClubMessage = findView(R.id.ib_club_message);
        // Titles must be added in the same order as the fragments below, since tab i is shown over
        // page i.
        titles.add("推荐");
        titles.add("我的");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ClubRecommendFragment.newInstance());
        fragments.add(ClubMineFragment.newInstance());
        // Uses the child fragment manager because these pages live inside this fragment.
        vpClub.setAdapter(new TabFragmentAdapter<>(getChildFragmentManager(), fragments, null));
        // With only two pages, a limit of 2 keeps both alive, so neither fragment is destroyed
        // when the other is shown.
        vpClub.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The adapter reads titles, which is already filled at this point, so it builds both tabs.
        commonNavigator.setAdapter(new ClubsTabTitleAdapter(this));
        miClub.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miClub, vpClub);

        ibClubRecommend.setOnClickListener(new RecommendClickListener(this));
        ibClubMessage.setOnClickListener(new MessageClickListener(this));
    }
}
