package com.tordalio.fansclub.module.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.tordalio.fansclub.module.info.AttantionFeedListFragment;
import com.tordalio.fansclub.module.info.InfoFragment;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.search.SearchActivity;
import com.tordalio.fansclub.view.SingleLineZoomTextView;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.adapter.FragmentAdapter;
import com.jallerex.gvideoplayer.utils.GPlayViewPagerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_no_read_num_bar)
    TextView tvNoReadNumBar;
    @BindView(R.id.fl_notification_bar)
    FrameLayout flNotificationBar;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.tv_third_title)
    SingleLineZoomTextView tvThirdTitle;
    @BindView(R.id.tv_third_content)
    TextView tvThirdContent;
    @BindView(R.id.rl_third)
    FrameLayout rlThird;
    @BindView(R.id.mi_home)
    MagicIndicator miHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.line_find)
    View lineFind;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.tv_no_read_num)
    TextView tvNoReadNum;
    @BindView(R.id.fl_notification)
    FrameLayout flNotification;
    @BindView(R.id.abl_home)
    AppBarLayout ablHome;
    @BindView(R.id.iv_search_bar)
    ImageButton ivSearchBar;
    MineBean mineBean;
    int liaoNum;
    int noticeNum;
    CommonNavigator navigator;
    List<BaseFragment> pageFragments = new ArrayList();
    FragmentAdapter pagerAdapter;
    private List<String> pageTitles;

    public static BaseFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("动态");
        titles.add("推荐");
        this.miHome.setBackgroundColor(-1);
        this.navigator = new CommonNavigator(getActivity());
        this.navigator.setAdapter(new HomeTabAdapter(this, titles));
        this.miHome.setNavigator(this.navigator);
        ViewPagerHelper.bind(this.miHome, this.vpHome);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        this.pageFragments.clear();
        this.pageFragments.add(InfoFragment.newInstance());
        this.pageFragments.add(AttantionFeedListFragment.newInstance());
        this.pageTitles = new ArrayList();
        this.pageTitles.add("InfoFragment");
        this.pageTitles.add("AttantionFeedListFragment");
        if (getActivity() != null) {
            boolean fromIndex = getActivity() instanceof IndexActivity;
        }
        this.tvNoReadNum.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/DINCond-Bold.otf"));
        this.tvNoReadNumBar.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/DINCond-Bold.otf"));
        this.pagerAdapter = new FragmentAdapter(getChildFragmentManager(), this.pageFragments, null);
        this.vpHome.setAdapter(this.pagerAdapter);
        this.vpHome.addOnPageChangeListener(this);
        initTabs();
        this.flNotification.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), MessageActivity.class));
        });
        this.flNotificationBar.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), MessageActivity.class));
        });
        this.ivSearch.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        this.ivSearchBar.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        GPlayViewPagerListener.init(this.vpHome, this.pageTitles);
        ClubRepository.getInstance().getIndexBlocks(new HomeDataCallback(this, null));
        this.ablHome.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        if (this.pageTitles == null) {
            return;
        }
        String pageName = this.pageTitles.get(i);
        if (getActivity() != null) {
            boolean fromIndex = getActivity() instanceof IndexActivity;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        MineBean mineBean2 = this.mineBean;
        if (mineBean2 != null) {
            this.tvUserName.setText(mineBean2.getUserName());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateNotReadEvent(String event) {
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString()) && event.equals("updateNotRead")) {
            this.noticeNum = ((Integer) PreferenceHelper.get("noticeNum", 0)).intValue();
            this.liaoNum = ((Integer) PreferenceHelper.get("liaoNum", 0)).intValue();
            if (this.noticeNum + this.liaoNum != 0) {
                this.tvNoReadNum.setVisibility(View.VISIBLE);
                this.tvNoReadNumBar.setVisibility(View.VISIBLE);
            } else {
                this.tvNoReadNum.setVisibility(View.INVISIBLE);
                this.tvNoReadNumBar.setVisibility(View.INVISIBLE);
            }
            String nums;
            if (this.noticeNum + this.liaoNum > 99) {
                nums = "99+";
            } else {
                nums = (this.noticeNum + this.liaoNum) + "";
            }
            this.tvNoReadNumBar.setText("" + nums);
            this.tvNoReadNum.setText("" + nums);
        }
    }
}
