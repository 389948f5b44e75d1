/*
 * Shows the feed of followed content in a pull-to-refresh list with video autoplay. The first
 * page, "0" with size 10, is requested through a FeedPresenter created when the page first becomes
 * visible. showResource appends each result, shows the empty view when the list holds nothing, and
 * ends the refresh. EventBus events keep the list current: sticky detail events and share events
 * update the item at currentPosition, a login event clears and reloads, and "GuanZhu" scrolls back
 * to the top. The subscription starts at the end of initData and ends in onDestroy.
 */
package com.tordalio.fansclub.module.info;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

@SuppressLint("ValidFragment")
public class AttantionFeedListFragment extends BaseFragment implements FeedContract.View2 {

    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    LinearLayoutManager layoutManager;
    FeedContract.Presenter presenter;
    MomentListAdapter feedAdapter;
    //是否需要加载
    boolean needLoad = true;
    ResouseBean resourceBean;
    String lastTag = "null";
    @BindView(R.id.rv_info)
    LRecyclerView rvHome;
    /**
     * Last id from the most recent result, kept for the next page request.
     */
    int lastId = 0;
    /**
     * Index of the item that detail and share events update; -1 until a position is recorded.
     */
    int currentPosition = -1;
    /**
     * Shared key for this list's moment adapter and its video autoplay helper.
     */
    public static final String TAG5 = "AttantionFeedListFragment";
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
        // Sticky detail events can arrive before any position is recorded, or after the list was
        // cleared; with currentPosition at -1 or past the list, the event is ignored.
        if (currentPosition == -1 || currentPosition >= feedAdapter.getItems().size()) {
            return;
        }
        // Only a detail event for the same moment id is copied; link, comment, like and share
        // values are overwritten and the whole list is redrawn.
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
        // The stored flag is set before reloading, so a repeated login event finds it true and
        // does nothing.
        LoginState = (boolean) PreferenceHelper.get("isLogin", false);
        if (!LoginState) {
            if (message.equals("login")) {
                PreferenceHelper.put("isLogin", true);
                // Items are cleared first because results are appended, so page "0" would
                // otherwise follow the old list.
                feedAdapter.clearItems();
                // The presenter exists once the page was first shown; before that, the first
                // showing loads the list.
                if (presenter != null) {
                    presenter.loadAttentionFeeds("0", 10);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String event) {
        if (event.equals("GuanZhu")) {
            AppBarLayout abLayout = (AppBarLayout) getActivity().findViewById(R.id.abl_home);
            abLayout.setExpanded(true);
            rvHome.scrollToPosition(0);
            // After the jump to position 0, a task holding this fragment runs 400 ms later.
            rvHome.postDelayed(new AttentionScrollToTopTask(AttantionFeedListFragment.this), 400);
        } else {
            if (currentPosition == -1 || currentPosition >= feedAdapter.getItems().size()) { //尚未记录当前位置时忽略
                return;
            }
            if (WXShare.getInstance().getTargetId() == feedAdapter.getItems().get(currentPosition).getId()) {
                // Share and transfer each add one to the share count, for example 4 becomes 5, but
                // only when WXShare's target id matches the current item.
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
        // needLoad is cleared first so later visibility changes never reload; the presenter is
        // created here, not in initData.
        if (getUserVisibleHint() && needLoad) {
            needLoad = false;
            presenter = new FeedPresenter(this);
            presenter.loadAttentionFeeds("0", 10);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * @return 新的实例
     */
    public static AttantionFeedListFragment newInstance() {
        return new AttantionFeedListFragment();
    }

    @Override
    protected void initData() {
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none));
        tvNone.setText("没有关注的内容~");
        layoutManager = new LinearLayoutManager(getContext());
        feedAdapter = new MomentListAdapter(getContext(), AttantionFeedListFragment.TAG5);
        feedAdapter.setPositionListener(new AttentionPositionListener(AttantionFeedListFragment.this));
        wrapperAdapter = new LRecyclerViewAdapter(feedAdapter);
        // The moment adapter sits inside LRecyclerViewAdapter, and both the list and the item
        // click listener work through that wrapper.
        rvHome.setAdapter(wrapperAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLayoutManager(layoutManager);
        rvHome.setOnLoadMoreListener(new AttentionLoadMoreListener(AttantionFeedListFragment.this));
        // 设置头部加载样式
        rvHome.setRefreshProgressStyle(23);
        rvHome.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 设置底部加载样式
        rvHome.setLoadingMoreProgressStyle(22);
        rvHome.setOnRefreshListener(new AttentionRefreshListener(AttantionFeedListFragment.this));
        wrapperAdapter.setOnItemClickListener(new AttentionItemClickListener(AttantionFeedListFragment.this));
        rvHome.setLScrollListener(new AttentionScrollListener(AttantionFeedListFragment.this));
        GPlayRecyclerViewAutoPlayHelper.get(TAG5)
                .bind(rvHome, R.id.gvv_video);
        // Registering last matters: sticky detail and login events are delivered during
        // registration, and both use feedAdapter, which must exist by then.
        EventBus.getDefault().register(this);
    }


    @Override
    public void setPresenter(FeedContract.Presenter presenter) {
        // Replaces the presenter created on first visibility.
        this.presenter = ActivityStack.requireNonNull(presenter);
    }

    @Override
    public void showResource(ResouseBean resourceBean) {
        this.resourceBean = resourceBean;
        lastId = resourceBean.getLastId();
        feedAdapter.appendItems(resourceBean.getMomentList());
        // The empty view depends on the total item count after appending, not on the size of this
        // page.
        if (feedAdapter.getItems().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
        if (rvHome != null) {
            // Ends the refresh, passing 10, the page size the loads request.
            rvHome.refreshComplete(10);
        }
        rvHome.setPullRefreshEnabled(true);
        GPlayRecyclerViewAutoPlayHelper.get(TAG5).initFirst(TAG5);
    }

    @Override
    public void stopLoading() {
        // Ends the refresh indicator with a count of 0.
        rvHome.refreshComplete(0);
    }

}
