package com.tordalio.fansclub.module.index.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.UnreadBean;
import com.tordalio.fansclub.event.MessageEvent;
import com.tordalio.fansclub.event.MineEvent;
import com.tordalio.fansclub.module.index.community.CommunityFeedListFragment;
import com.tordalio.fansclub.module.index.community.FriendFeedListFragment;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.module.publish.PublishLastActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.PreferenceHelper;
import com.jallerex.gvideoplayer.GVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment {

    static final String[] tabTitles = new String[]{"社区", "朋友"};

    @BindView(R.id.mi_community)
    MagicIndicator miCommunity;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.fl_message)
    View flMessage;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mi_community_small)
    MagicIndicator miCommunitySmall;
    @BindView(R.id.iv_add_small)
    ImageView ivAddSmall;
    @BindView(R.id.tv_unread_count_small)
    TextView tvUnreadCountSmall;
    @BindView(R.id.fl_message_small)
    FrameLayout flMessageSmall;
    @BindView(R.id.iv_header_small)
    ImageView ivHeaderSmall;
    @BindView(R.id.ctl_club_page)
    CollapsingToolbarLayout ctlClubPage;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.line_find)
    View lineFind;
    @BindView(R.id.community_title_right_small)
    LinearLayout communityTitleRightSmall;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.fl_header_small)
    FrameLayout flHeaderSmall;


    List<BaseFragment> fragments;

    private MineBean mineBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community;
    }

    /**
     * 初始化标题栏
     */

    private void initMainIndicator() {
        CommonNavigator mainNavigator = new CommonNavigator(getContext());
        mainNavigator.setAdapter(new ScaleTitleAdapter(this));
        miCommunity.setNavigator(mainNavigator);
        ViewPagerHelper.bind(miCommunity, vpContainer);
    }

    /**
     * 缩小的标题栏
     */

    private void initSmallIndicator() {
        miCommunitySmall.setBackgroundColor(0);
        CommonNavigator smallNavigator = new CommonNavigator(getContext());
        smallNavigator.setAdapter(new ColorFlipTitleAdapter(this));
        miCommunitySmall.setNavigator(smallNavigator);
        ViewPagerHelper.bind(miCommunitySmall, vpContainer);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        if (mineBean == null) return;

        fragments = new ArrayList<>();
        fragments.add(CommunityFeedListFragment.newInstance());
        fragments.add(FriendFeedListFragment.newInstance());
        selectTab("CommunityFeedListFragment");
        // 滑动定位
        vpContainer.setAdapter(new CommunityPagerAdapter(this, getFragmentManager()));
        vpContainer.addOnPageChangeListener(new CommunityPageChangeListener(this));

        // A post from here goes to no club: the club a club page's publish button stored is cleared.
        View.OnClickListener publish = view -> {
            PreferenceHelper.remove("clubMap");
            startActivity(new Intent(getContext(), PublishLastActivity.class));
        };
        ivAdd.setOnClickListener(publish);
        ivAddSmall.setOnClickListener(publish);

        ImageLoader2.getInstance().load(mineBean.getHeadImgSmall(), ivHeader);
        ImageLoader2.getInstance().load(mineBean.getHeadImgSmall(), ivHeaderSmall);

        ClickDebouncer.setClickListener(ivHeader, () -> PersonPageActivity.start(getActivity(), mineBean.getId()));
        ClickDebouncer.setClickListener(ivHeaderSmall, () -> PersonPageActivity.start(getActivity(), mineBean.getId()));

        ClickDebouncer.setClickListener(flMessage, () -> startActivity(new Intent(getContext(), MessageActivity.class)));
        ClickDebouncer.setClickListener(flMessageSmall, () -> startActivity(new Intent(getContext(), MessageActivity.class)));
        initMainIndicator();
        initSmallIndicator();


        appbar.addOnOffsetChangedListener(new CommunityOffsetListener(this));
    }

    private String currentTag;

    final void selectTab(String tag) {
        currentTag = tag;
        EventBus.getDefault().post(new MessageEvent(tag));
    }

    public void pauseGVideo() {
        GVideoManager.get().onPause(currentTag);
    }

    public void resumeGVideo() {
        GVideoManager.get().onResume(currentTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUnReadMsg(UnreadBean unreadBean) {
        int totalCount = unreadBean.getTotalCount();
        if (totalCount != 0) {
            tvUnreadCount.setVisibility(View.VISIBLE);
            tvUnreadCountSmall.setVisibility(View.VISIBLE);
        } else {
            tvUnreadCount.setVisibility(View.INVISIBLE);
            tvUnreadCountSmall.setVisibility(View.INVISIBLE);
        }

        String str = totalCount + "";

        if (totalCount > 99) {
            str = "99+";
        }

        tvUnreadCount.setText(str);
        tvUnreadCountSmall.setText(str);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceUserInfo(MineEvent event) {


        if (event.hasMine()) {
            mineBean = event.getMine();
        } else {
            mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        }


        if (mineBean == null) return;

        ImageLoader2.getInstance().load(mineBean.getHeadImgSmall(), ivHeader);
        ImageLoader2.getInstance().load(mineBean.getHeadImgSmall(), ivHeaderSmall);
    }
}
