/*
 * Shows the hot feed in a pull-to-refresh list with video autoplay. A FeedPresenter is created in
 * initData and again on first visibility, which requests page "0" of size 10. showResource appends
 * the results, ends the refresh and restarts autoplay for TAG6. EventBus subscriptions, registered
 * at the end of initData and removed in onDestroy, update the item at currentPosition from detail
 * and share events, clear and reload on login, and scroll to the top on "ReMen".
 */
package com.tordalio.fansclub.module.info;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hot feed list, loaded through loadHotFeeds. It strips the passed time text before showing
 * items.
 */
@SuppressLint("ValidFragment")
public class HomeHotListFragment extends BaseFragment implements FeedContract.View2 {

    private LinearLayoutManager layoutManager;
    FeedContract.Presenter presenter;
    MomentListAdapter feedAdapter;
    //是否需要加载
    boolean needLoad = true;
    ResouseBean resourceBean;
    String lastTag = "null";
    @BindView(R.id.rv_info)
    LRecyclerView rvHome;
    /**
     * Last id from the most recent result, kept for paging.
     */
    int lastId = 0;
    public static final String TAG6 = "HomeHotListFragment";
    /**
     * -1 until a position is recorded; any negative value makes detail and share events do
     * nothing.
     */
    int currentPosition = -1;
    LRecyclerViewAdapter wrapperAdapter = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_info;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailEvent(MomentListBean message) {
        // Negative or out-of-range positions are ignored, which also covers a list cleared after
        // login.
        if (currentPosition < 0 || currentPosition >= feedAdapter.getItems().size()) {
            return;
        }
        // Values are copied only when the event carries the same moment id.
        if (message.getId() == feedAdapter.getItems().get(currentPosition).getId()) {
            feedAdapter.getItems().get(currentPosition).setLink(message.getLink());
            feedAdapter.getItems().get(currentPosition).setCommentNum(message.getCommentNum());
            feedAdapter.getItems().get(currentPosition).setLikeNum(message.getLikeNum());
            feedAdapter.getItems().get(currentPosition).setIsLike(message.getIsLike());
            feedAdapter.getItems().get(currentPosition).setShareNum(message.getShareNum());
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(String message) {
        boolean LoginState;
        // Acts only while the stored login flag is false, and sets the flag before reloading so a
        // repeated sticky login event does nothing.
        LoginState = (boolean) PreferenceHelper.get("isLogin", false);
        if (!LoginState) {
            if (message.equals("login")) {
                PreferenceHelper.put("isLogin", true);
                feedAdapter.clearItems();
                // presenter is non-null here because initData creates it before registering for
                // events.
                presenter.loadHotFeeds("0", 10);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String event) {
        if (event.equals("ReMen")) {
            AppBarLayout abLayout = (AppBarLayout) getActivity().findViewById(R.id.abl_home);
            abLayout.setExpanded(true);
            rvHome.scrollToPosition(0);
            // Runs the scroll-to-top task 400 ms after the jump to position 0.
            rvHome.postDelayed(new HotScrollToTopTask(HomeHotListFragment.this), 400);
        } else {
            if (currentPosition < 0 || currentPosition >= feedAdapter.getItems().size()) { //尚未记录当前位置时忽略
                return;
            }
            if (WXShare.getInstance().getTargetId() == feedAdapter.getItems().get(currentPosition).getId()) {
                // Share and transfer each add one to the current item's share count, only when its
                // id equals WXShare's target id.
                if ("share".equals(event)) {
                    feedAdapter.getItems().get(currentPosition).setShareNum(feedAdapter.getItems().get(currentPosition).getShareNum() + 1);
                    feedAdapter.notifyDataSetChanged();
                } else if ("transfer".equals(event)) {
                    feedAdapter.getItems().get(currentPosition).setShareNum(feedAdapter.getItems().get(currentPosition).getShareNum() + 1);
                    feedAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // One-shot: needLoad is cleared before loading, and the new presenter replaces the one
        // from initData.
        if (getUserVisibleHint() && needLoad) {
            needLoad = false;
            presenter = new FeedPresenter(this);
            presenter.loadHotFeeds("0", 10);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * @return 新的实例
     */

    public static HomeHotListFragment newInstance() {
        return new HomeHotListFragment();
    }

    @Override
    protected void initData() {
        // Created before registration so that events delivered during register, including a sticky
        // login, can use it.
        presenter = new FeedPresenter(this);
        layoutManager = new LinearLayoutManager(getContext());
        feedAdapter = new MomentListAdapter(getContext(), HomeHotListFragment.TAG6);
        feedAdapter.setPositionListener(new HotPositionListener(HomeHotListFragment.this));
        // The moment adapter is wrapped, and the list and the item click listener work through the
        // wrapper.
        wrapperAdapter = new LRecyclerViewAdapter(feedAdapter);
        rvHome.setAdapter(wrapperAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLayoutManager(layoutManager);
        rvHome.setOnLoadMoreListener(new HotLoadMoreListener(HomeHotListFragment.this));
        // 设置头部加载样式
        rvHome.setRefreshProgressStyle(23);
        rvHome.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 设置底部加载样式
        rvHome.setLoadingMoreProgressStyle(22);
        rvHome.setOnRefreshListener(new HotRefreshListener(HomeHotListFragment.this));
        wrapperAdapter.setOnItemClickListener(new HotItemClickListener(HomeHotListFragment.this));
        rvHome.setLScrollListener(new HotScrollListener(HomeHotListFragment.this));
        GPlayRecyclerViewAutoPlayHelper.get(TAG6)
                .bind(rvHome, R.id.gvv_video);
        // Registered last because sticky events arrive during registration and use feedAdapter and
        // presenter.
        EventBus.getDefault().register(this);
    }


    @Override
    public void setPresenter(FeedContract.Presenter presenter) {
        this.presenter = ActivityStack.requireNonNull(presenter);
    }

    @Override
    public void showResource(ResouseBean resourceBean) {
        this.resourceBean = resourceBean;
        for (int i = 0; i < resourceBean.getMomentList().size(); i++) {
            resourceBean.getMomentList().get(i).setPassedTime("");
            // Each moment's link is dereferenced, so every moment in the result needs one.
            resourceBean.getMomentList().get(i).getLink().setPassedTime("");
        }
        lastId = resourceBean.getLastId();
        // Appends rather than replaces; the login handler clears the items before its reload.
        feedAdapter.appendItems(resourceBean.getMomentList());
        if (rvHome != null) {
            // The null check also covers the next line, which uses rvHome.
            rvHome.refreshComplete(10);
            // Passes 10, the page size the loads request.
            rvHome.setPullRefreshEnabled(true);
        }
        GPlayRecyclerViewAutoPlayHelper.get(TAG6).initFirst(TAG6);

    }

    @Override
    public void stopLoading() {
        // Ends the refresh indicator with a count of 0.
        rvHome.refreshComplete(0);
    }

}
