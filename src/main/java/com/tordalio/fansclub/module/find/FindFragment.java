package com.tordalio.fansclub.module.find;

import android.content.Intent;
import android.os.HandlerThread;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.BannerBean;
import com.tordalio.fansclub.event.PathEvent;
import com.tordalio.fansclub.module.im.ui.MyFriendFragment;
import com.tordalio.fansclub.module.im.ui.SessionListFragment;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.util.FontUtils;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 */
@SuppressWarnings("unchecked")
public class FindFragment extends BaseFragment implements BannerContract.BannerView, ViewPager.OnPageChangeListener {
    /**
     * Discovery tab holding two pages: a chat session list and a friend list. It also shows an
     * unread-notice badge.
     */
    @BindView(R.id.mi_find)
    MagicIndicator miFind;
    @BindView(R.id.vp_find)
    ViewPager vpFind;
    @BindView(R.id.fl_notification)
    FrameLayout flNotification;
    @BindView(R.id.tv_no_read_num)
    TextView tvNoReadNum;

    BannerContract.BannerPresenter presenter;

    List<BaseFragment> fragments = new ArrayList<>();

    List<BannerBean> banners = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    BannerPagerAdapter pagerAdapter;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of FindFragment.
     */
    public static BaseFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find;
    }

    private void initIndicator() {
        miFind.setBackgroundColor(0xffffffff);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new FindTitleAdapter(this));
        miFind.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miFind, vpFind);
    }


    //初始化好数据
    @Override
    protected void initData() {
        // Registration pairs with the unregister in onDestroy. A second initData before destroy
        // would register twice, which EventBus rejects.
        EventBus.getDefault().register(this);

        // Both lists are cleared first so that re-running initData does not duplicate the pages.
        titles.clear();
        fragments.clear();
        // Titles and fragments are added in the same order, so each title index matches its page.
        titles.add("聊天");
        titles.add("好友");
        presenter = new BannerPresenterImpl(this);

        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        fragments.add(new SessionListFragment());
        fragments.add(new MyFriendFragment());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments, null);
        vpFind.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither page is destroyed when switching tabs.
        vpFind.setOffscreenPageLimit(2);

        FontUtils.setDefaultFont(tvNoReadNum);

        initIndicator();
        flNotification.setOnClickListener(v -> startActivity(new Intent(getActivity(), MessageActivity.class)));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedMessage(PathEvent event){
        // Only a PathEvent whose text is this class's simple name resets the pager to the first
        // page.
        if(event.text.equals(FindFragment.class.getSimpleName())){
            if(vpFind.getCurrentItem() != 0){
                vpFind.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A sticky subscription delivers the last posted String right after registration, so the badge
     * is correct on first show.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateNotReadEvent(String event) {
        // The badge is left unchanged when no login token is stored.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            return;
        }
        if (event.equals("updateNotRead")) {
            // The cast assumes "noticeNum" was stored as an int, with a default of 0.
            int noticeNum = (int) PreferenceHelper.get("noticeNum", 0);
            if (noticeNum != 0) {
                tvNoReadNum.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                tvNoReadNum.setVisibility(View.INVISIBLE);
            }

            String str;
            // Counts above 99 are capped at "99+". For example, 150 shows as "99+".
            if(noticeNum > 99){
                str = "99+";
            }else{
                str = noticeNum + "";
            }
            tvNoReadNum.setText(str);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void setPresenter(BannerContract.BannerPresenter presenter) {
        // Throws on a null presenter before it is stored.
        ActivityStack.requireNonNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        this.banners = banners;
        // The pager adapter is built here but not attached to any view in this class.
        pagerAdapter = new BannerPagerAdapter(getChildFragmentManager(), this.banners);
    }
}
