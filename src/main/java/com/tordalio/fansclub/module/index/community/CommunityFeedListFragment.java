/*
 * Shows the community moment feed in a pull-to-refresh list and keeps its items in step with
 * events from elsewhere in the app. initData wires the adapter, listeners and video auto-play and
 * sends the first request. loadMoments asks for ten moments after lastId, and
 * CommunityFeedCallback returns them to bindFeed, which appends them and moves lastId on. Refresh
 * resets lastId to 0 and clears the list before loading again. EventBus handlers, registered in
 * initData and removed in onDestroy, patch the item at selectedPosition after detail or share
 * events, update follow state by user id, and reload after login.
 */
package com.tordalio.fansclub.module.index.community;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.EventBean;
import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFeedListFragment extends BaseFragment {

  public static final String PAGE_TAG = "CommunityFeedListFragment";

  /**
   * Set by CommunityFeedListFragment_ViewBinding and set back to null on unbind, which is why
   * callbacks check rvInfo for null.
   */
  @BindView(R.id.rv_info)
  LRecyclerView           rvInfo;
  private LinearLayoutManager     layoutManager;
  @BindView(R.id.iv_none)
  ImageView               ivNone;
  @BindView(R.id.ll_none)
  LinearLayout            llNone;
  @BindView(R.id.tv_none)
  TextView                tvNone;

  MomentListAdapter adapter;
  /**
   * Paging cursor: 0 asks for the first page, and each bindFeed replaces it with the response's
   * last id.
   */
  int               lastId           = 0;
  /**
   * Index of the item last opened or selected, set by the click and position listeners; -1 means
   * none, and the event handlers ignore -1 or an index past the end of the list.
   */
  int               selectedPosition = -1;
  /**
   * Last page received; CommunityLoadMoreListener reads its list size to decide whether more pages
   * exist.
   */
  ResouseBean       response;
  EventBean<Integer> refreshEvent = new EventBean<>();
  /**
   * Direction flag for CommunityScrollListener, so the upward event is posted once per scroll
   * rather than on every callback.
   */
  String loadState = "null";

  public static CommunityFeedListFragment newInstance() {
    return new CommunityFeedListFragment();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_info;
  }

  private LRecyclerViewAdapter wrapperAdapter = null;

  /**
   * The page is appended before the rvInfo check, so adapter data stays current even if the view
   * is gone; the empty view depends on the whole list, not just this page.
   */
  public void bindFeed(ResouseBean response) {
    this.response = response;
    lastId = response.getLastId();
    adapter.appendItems(response.getMomentList());
    if (rvInfo == null)
      return;
    rvInfo.refreshComplete(10);
    if (adapter.getItems().size() == 0) {
      llNone.setVisibility(View.VISIBLE);
    } else {
      llNone.setVisibility(View.GONE);
    }
    rvInfo.setPullRefreshEnabled(true);
    GPlayRecyclerViewAutoPlayHelper.get(PAGE_TAG).initFirst(PAGE_TAG);
  }

    /**
     * 发送加载数据请求
     */
  final void loadMoments() {
    // The cursor is sent as a string and the page size is fixed at 10, the same threshold
    // CommunityLoadMoreListener checks; the stored uuid, or an empty string, goes with it.
    ClubRepository.getInstance().getClubTopicList("" + lastId,
        10,
        "",
        "",
        PreferenceHelper.get("uuid", "")
            .toString(),
        new CommunityFeedCallback(this, null));
  }


  @Override public void onDestroy() {
    EventBus.getDefault()
        .unregister(this);
    super.onDestroy();
  }

  @Override protected void initData() {
    tvNone.setText("没有关注的内容~");
    layoutManager = new LinearLayoutManager(getContext());
    adapter = new MomentListAdapter(getContext(),PAGE_TAG);
    // Registration follows adapter creation because sticky events are delivered at once and their
    // handlers read adapter.
    EventBus.getDefault().register(this);
    adapter.setPositionListener(new CommunityPositionListener(this));
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    rvInfo.setAdapter(wrapperAdapter);
    rvInfo.setHasFixedSize(true);
    /**设置布局*/
    rvInfo.setLayoutManager(layoutManager);
    /**监听加载更多*/
    rvInfo.setOnLoadMoreListener(new CommunityLoadMoreListener(this));
    rvInfo.setRefreshProgressStyle(23);/**刷新动画样式*/
    rvInfo.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    rvInfo.setLoadingMoreProgressStyle(22);/**加载更多动画样式*/

    loadMoments();
    rvInfo.setOnRefreshListener(new CommunityRefreshListener(this));
    rvInfo.setLScrollListener(new CommunityScrollListener(this));
    wrapperAdapter.setOnItemClickListener(new CommunityItemClickListener(this));

    // Uses the same PAGE_TAG that bindFeed passes to initFirst.
    GPlayRecyclerViewAutoPlayHelper.get(PAGE_TAG)
        .bind(rvInfo,R.id.gvv_video);
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onDetailEvent(MomentListBean momentListBean) {
    // Drops the event when nothing is selected or the list has since shrunk, for example after a
    // refresh cleared it.
    if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {
      return;
    }
    // Counters are copied only when the event's moment id matches the selected item; an event for
    // another moment changes nothing.
    if (momentListBean.getId() ==
        ((MomentListBean) adapter.getItems()
            .get(selectedPosition)).getId()) {
      adapter.getItems()
          .get(selectedPosition)
          .setLink(momentListBean.getLink());
      adapter.getItems()
          .get(selectedPosition)
          .setCommentNum(momentListBean.getCommentNum());
      adapter.getItems()
          .get(selectedPosition)
          .setLikeNum(momentListBean.getLikeNum());
      adapter.getItems()
          .get(selectedPosition)
          .setIsLike(momentListBean.getIsLike());
      adapter.getItems()
          .get(selectedPosition)
          .setShareNum(momentListBean.getShareNum());
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onLoginEvent(String msg) {
    // Reloads only on a 'login' message while isLogin is false; the flag is set at once, so a
    // repeated sticky message does not reload again.
    if (!(Boolean) PreferenceHelper.get("isLogin", false)) {
      if (msg.equals("login")) {
        PreferenceHelper.put("isLogin", true);
        adapter.clearItems();
        lastId = 0;
        loadMoments();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(EventBean eventBean){
    // Scrolls to the top, then ScrollToTopRunnable starts after 400 ms and waits for scrolling to
    // stop before refreshing and expanding the app bar.
    if(eventBean.getFrom().equals("refreshCommunityList")){
      final AppBarLayout appBar = (AppBarLayout) getActivity().findViewById(R.id.home_appbar);
      rvInfo.smoothScrollToPosition(0);
      rvInfo.postDelayed(new ScrollToTopRunnable(this, appBar), 400);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShareEvent(String s) {
    if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {

      return;
    }
    // WXShare's target id must match the selected item; 'share' and 'transfer' both add one to its
    // share count, e.g. 4 becomes 5, and any other string is ignored.
    if (WXShare.getInstance().getTargetId() ==
        ((MomentListBean) adapter.getItems()
            .get(selectedPosition)).getId()) {


      if ("share".equals(s)) {
        ((MomentListBean) adapter.getItems()
            .get(selectedPosition)).setShareNum(((MomentListBean) adapter.getItems()
            .get(selectedPosition)).getShareNum() + 1);
        adapter.notifyDataSetChanged();
      } else if ("transfer".equals(s)) {
        ((MomentListBean) adapter.getItems()
            .get(selectedPosition)).setShareNum(((MomentListBean) adapter.getItems()
            .get(selectedPosition)).getShareNum() + 1);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowShareEvent(FollowBean bean) {
    // Every moment by that user gets the new follow state, since one user can have several items
    // in the list.
    for (int i = 0; i < adapter.getItems()
        .size(); i++) {
      if (adapter.getItems()
          .get(i)
          .getUserId() ==
          bean.getUserId())
        adapter.getItems()
            .get(i)
            .setIsFollow(bean.getIsFollow());
    }
    adapter.notifyDataSetChanged();
  }

}
