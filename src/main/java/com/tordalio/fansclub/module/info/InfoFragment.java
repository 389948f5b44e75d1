/*
 * Shows a type-filtered moment list in an LRecyclerView and serves as the FeedContract view.
 * initData creates the presenter, adapters and listeners, requests the first page, and then
 * registers for EventBus. The Info* listener classes read and write this fragment's
 * package-private fields. Each page arrives in showResource, which appends items and moves the
 * lastId cursor. Every posted String reaches all four String subscribers, and each reacts only to
 * its own values. MomentListBean events copy edited counts back into the selected row.
 */
package com.tordalio.fansclub.module.info;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.Preconditions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class InfoFragment extends BaseFragment implements FeedContract.View2 {

    @BindView(R.id.rv_info)
    LRecyclerView rvHome;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone ;
    /**
     * Sort type passed to loadFeedsByType. It starts from the "type" argument and is replaced by
     * onTypeEvent.
     */
    String type;
    private LRecyclerViewAdapter wrapAdapter = null;
    /**
     * Set to false by setUserVisibleHint the first time the fragment is visible to the user.
     */
    boolean firstLoad = true;
    private LinearLayoutManager layoutManager;

    MomentListAdapter adapter;

    /**
     * Passed to MomentListAdapter and used as the key for GPlayRecyclerViewAutoPlayHelper.get,
     * both in bind and in initFirst.
     */
    public static final String TAG7 = "InfoFragment";

    FeedContract.Presenter presenter;
    /**
     * Last page received, or null before the first one arrives. InfoLoadMoreListener reads its
     * list size.
     */
    ResouseBean bean;

    /**
     * Scroll tag kept by InfoScrollListener, either "up" or "null". It keeps the scroll-up event
     * from being posted repeatedly.
     */
    String loadState = "null";

    /**
     * Paging cursor taken from the last page. InfoLoadMoreListener sends it as the next lastId,
     * and InfoRefreshListener resets it to 0.
     */
    int lastId = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_info;
    }

    /**
     * Stores an empty type argument, so the first request in initData passes an empty type unless
     * a sticky type event changes it.
     */
    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("type", "");
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Ends the EventBus registration made at the end of initData.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // getArguments is dereferenced here, so the fragment needs arguments, as newInstance
        // provides.
        type = getArguments().getString("type");

        tvNone.setText("没有关注的内容~");

        // The presenter is built here and the first page is requested right away, with lastId "0"
        // and 10 items.
        presenter = new FeedPresenter(this);
        presenter.loadFeedsByType("0", 10, type);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MomentListAdapter(getContext(), TAG7);
        adapter.setPositionListener(new InfoPositionListener(this));
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        rvHome.setAdapter(wrapAdapter);
        rvHome.setHasFixedSize(true);
        rvHome.setLayoutManager(layoutManager);
        rvHome.setOnLoadMoreListener(new InfoLoadMoreListener(this));
        rvHome.setRefreshProgressStyle(23);
        rvHome.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvHome.setLoadingMoreProgressStyle(22);
        rvHome.setOnRefreshListener(new InfoRefreshListener(this));
        rvHome.setLScrollListener(new InfoScrollListener(this));
        wrapAdapter.setOnItemClickListener(new InfoItemClickListener(this));
        // Attaches autoplay to the gvv_video view inside each row, under the TAG7 key.
        GPlayRecyclerViewAutoPlayHelper.get(TAG7).bind(rvHome, R.id.gvv_video);
        // Registration comes after the adapter and presenter are created, because sticky String
        // events are delivered during this call and onTypeEvent and onLoginEvent use both.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call changes firstLoad; later calls leave it false.
        if (getUserVisibleHint() && firstLoad) {

            firstLoad = false;
        }

    }

     @Override
    public void setPresenter(FeedContract.Presenter presenter) {
        // A null presenter is rejected by Preconditions.checkNotNull.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showResource(ResouseBean resource) {
        // The bean, the cursor and the adapter are updated before the view check, so paging state
        // stays current even after the views are unbound.
        bean = resource;

        lastId = resource.getLastId();
        adapter.appendItems(resource.getMomentList());

        if (rvHome == null) return;
        // Passes the page size of 10 to refreshComplete; stopLoading passes 0 instead.
        rvHome.refreshComplete(10);

        // An empty adapter after appending shows the ll_none placeholder, for example when the
        // first page holds no moments.
        if (adapter.getItems().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }

        rvHome.setPullRefreshEnabled(true);

        // Re-runs the autoplay setup after the rows change.
        GPlayRecyclerViewAutoPlayHelper.get(TAG7).initFirst(TAG7);
    }

    @Override
    public void stopLoading() {
        if (rvHome == null) return;
        rvHome.refreshComplete(0);
    }

    /**
     * Sticky, so the last posted type is applied as soon as the fragment registers. "updateTime"
     * and "createTime" become the new type, and "hot" maps to an empty type. In both cases the
     * list is cleared and reloaded from lastId "0"; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTypeEvent(String type) {
        if (type.equals("updateTime") || type.equals("createTime")) {
            this.type = type;
            adapter.clearItems();
            presenter.loadFeedsByType("0", 10, type);
        } else if (type.equals("hot")) {
            adapter.clearItems();
            this.type = "";
            presenter.loadFeedsByType("0", 10, "");
        }
    }

    /**
     * Adds 1 to the selected row's share count when WXShare's target id matches that row's id.
     * "share" and "transfer" have the same effect; for example, shareNum 4 becomes 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String string) {
        if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {
            return;
        }

        if (WXShare.getInstance().getTargetId() == adapter.getItems().get(selectedPosition).getId()) {
            if ("share".equals(string)) {
                adapter.getItems().get(selectedPosition).setShareNum(adapter.getItems().get(selectedPosition).getShareNum() + 1);
                adapter.notifyDataSetChanged();
            } else if ("transfer".equals(string)) {
                adapter.getItems().get(selectedPosition).setShareNum(adapter.getItems().get(selectedPosition).getShareNum() + 1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On "DongTai", expands the host activity's abl_home app bar and jumps to the top. After 400
     * ms it starts InfoScrollToTopTask, which waits for an idle list before forcing a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String string) {
        if (string.equals("DongTai")) {
            AppBarLayout abl_home = (AppBarLayout) getActivity().findViewById(R.id.abl_home);
            abl_home.setExpanded(true);
            rvHome.scrollToPosition(0);
            rvHome.postDelayed(new InfoScrollToTopTask(this), 400);
        }
    }

    /**
     * Sticky; it acts only on "login" while the isLogin preference is false. The flag is stored
     * first, so a later delivery of the same sticky "login" finds it true and does not reload
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginEvent(String string) {
        boolean isLogin = (Boolean) PreferenceHelper.get("isLogin", false);
        if (!isLogin && string.equals("login")) {
            PreferenceHelper.put("isLogin", true);

            adapter.clearItems();
            presenter.loadFeedsByType("0", 10, type);
        }
    }

    /**
     * -1 means no row is selected. InfoItemClickListener and InfoPositionListener set it.
     */
    int selectedPosition = -1;
    /**
     * Like onShareEvent, this returns early on -1 or a position past the list, so a sticky
     * MomentListBean arriving before any selection, or after the list was cleared, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDetailEvent(MomentListBean bean) {
        if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {
            return;
        }
        // When the ids match, the link, comment count, like count, like state and share count are
        // copied from the event, then the list redraws.
        if (bean.getId() == adapter.getItems().get(selectedPosition).getId()) {
            adapter.getItems().get(selectedPosition).setLink(bean.getLink());
            adapter.getItems().get(selectedPosition).setCommentNum(bean.getCommentNum());
            adapter.getItems().get(selectedPosition).setLikeNum(bean.getLikeNum());
            adapter.getItems().get(selectedPosition).setIsLike(bean.getIsLike());
            adapter.getItems().get(selectedPosition).setShareNum(bean.getShareNum());
            adapter.notifyDataSetChanged();
        }
    }

}
