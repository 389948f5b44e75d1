/*
 * Shows the friend moment feed with a header of the user's groups above it, paging, refreshing and
 * updating items much like the community feed. initData builds the list, inflates the group header
 * with its own list, and sends two requests: loadMoments for ten moments after lastId and
 * loadGroups for the group list. FriendFeedCallback and FriendGroupCallback return the results to
 * bindFeed and bindGroups. EventBus handlers, registered in initData and removed in onDestroy,
 * reload groups after one is created, drop a group that was left, patch the selected moment after
 * detail or share events, and scroll to the top on request.
 */
package com.tordalio.fansclub.module.index.community;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.entity.EventBean;
import com.tordalio.fansclub.entity.GroupListBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.group.FindGroupListActivity;
import com.tordalio.fansclub.module.group.GroupListAdapter;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.recycler.RecyclerViewHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFeedListFragment extends BaseFragment {

  public static final String PAGE_TAG = "FriendFeedListFragment";
  @BindView(R.id.rv_info)
  LRecyclerView           rvInfo;
  private LinearLayoutManager     layoutManager;
  @BindView(R.id.iv_none)
  ImageView               ivNone;
  @BindView(R.id.ll_none)
  LinearLayout            llNone;
  @BindView(R.id.tv_none)
  TextView                tvNone;
  /**
   * Header row that opens the group search screen; it is found in the inflated header, not set by
   * the view binding class.
   */
  RelativeLayout          groupFindLayout;

  MomentListAdapter adapter;
  int               lastId           = 0;
  int               selectedPosition = -1;
  ResouseBean       response;
  /**
   * Adapter for the header's group list; it is built with the empty groups list and later refilled
   * through replaceData.
   */
  GroupListAdapter  groupAdapter;
  RecyclerView      groupRecyclerView;
  EventBean<Integer> refreshEvent = new EventBean<>();
  String loadState = "null";
  /**
   * Starts empty so the group adapter can be built before any response arrives; bindGroups
   * replaces the reference.
   */
  private ArrayList<GroupListBean.ListBean> groups = new ArrayList<>();

  public static FriendFeedListFragment newInstance() {
    return new FriendFeedListFragment();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_info;
  }

  private LRecyclerViewAdapter wrapperAdapter = null;

  /**
   * Same flow as the community fragment: append the page, move lastId on, stop the refresh
   * spinner, and toggle the empty view on the total item count.
   */
  void bindFeed(ResouseBean response) {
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
    // Here the cursor goes as an int; the page size is fixed at 10, the threshold
    // FriendLoadMoreListener checks.
    RetrofitManager.getApiService()
        .getFriendTopicList(lastId, 10)
        .enqueue(new FriendFeedCallback(this));
  }

  final void loadGroups() {
    RetrofitManager.getApiService()
        .getGroupList()
        .enqueue(new FriendGroupCallback(this));}

  /**
   * 绑定分组列表
   */
  void bindGroups(GroupListBean groupListBean) {
    // The raw cast makes the field point at the response's own list.
    groups = (ArrayList) groupListBean.getList();
    groupAdapter.replaceData(groupListBean.getList());
    // The footer is turned on when there are no groups at all or when the first group's isFlag is
    // 2; otherwise it is left as it was.
    if (groupListBean.getList().size() > 0) {
      if (((GroupListBean.ListBean) groupListBean.getList().get(0)).getIsFlag() == 2) {
        groupAdapter.setShowFoot(true);
      }
    } else {
      groupAdapter.setShowFoot(true);
    }
  }

  /**
   * 有创建分组
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void createGroupEnent(EventBean eventBean) {
    if (eventBean.getFrom()
        .equals("createGroup")
        ) {
      // Clears the old rows and hides the footer before reloading, since bindGroups only ever
      // turns the footer on.
      groupAdapter.getData()
          .clear();
      groupAdapter.setShowFoot(false);
      loadGroups();
    }
  }

  /**
   *退出分组
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void leaveGroupEvent(EventBean event) {
    if (event.getFrom()
        .equals("leaveGroup")) {
      for (GroupListBean.ListBean item : groupAdapter.getData()) {
        // The payload is cast to Long and compared with each group id; breaking right after the
        // remove stops the for-each loop from going on over a list it just changed.
        if (item.getGroupId() == ((Long) event.getT()).longValue()) {
          groupAdapter.getData()
              .remove(item);
          groupAdapter.notifyDataSetChanged();
          break;
        }
      }
    }
  }

  @Override public void onDestroy() {
    EventBus.getDefault()
        .unregister(this);
    super.onDestroy();
  }

  @Override protected void initData() {
    EventBus.getDefault()
        .register(this);
    tvNone.setText("没有关注的内容~");
    layoutManager = new LinearLayoutManager(getContext());
    adapter = new MomentListAdapter(getContext(),PAGE_TAG);
    adapter.setPositionListener(new FriendPositionListener(this));
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    rvInfo.setAdapter(wrapperAdapter);
    rvInfo.setHasFixedSize(true);
    /**设置布局*/
    rvInfo.setLayoutManager(layoutManager);
    /**监听加载更多*/
    rvInfo.setOnLoadMoreListener(new FriendLoadMoreListener(this));
    rvInfo.setLScrollListener(new FriendScrollListener(this));
    rvInfo.setRefreshProgressStyle(23);/**刷新动画样式*/
    rvInfo.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    rvInfo.setLoadingMoreProgressStyle(22);/**加载更多动画样式*/

    // Inflated without attaching, with a parent only for layout parameters, then added as a header
    // of the wrapper adapter so it scrolls with the moments.
    View    header = LayoutInflater.from(getContext()).inflate(R.layout.head_group, (ViewGroup) findView(android.R.id.content), false);
    groupRecyclerView = (RecyclerView) header.findViewById(R.id.rv_group_list);
    groupFindLayout = (RelativeLayout) header.findViewById(R.id.rl_group_find);
    groupAdapter = new GroupListAdapter(getContext(), groups);

    //点击前往分组列表
    groupFindLayout.setOnClickListener(v ->
                    FindGroupListActivity.Companion.start(((Activity) getContext()))
    );
    RecyclerViewHelper.setup(getContext(), groupRecyclerView, groupAdapter);
    groupRecyclerView.addItemDecoration(new FriendFeedItemDecoration(this));
    groupRecyclerView.addOnScrollListener(new ScrollEndListener(this));
    wrapperAdapter.addHeaderView(header);
    // Moments and groups are requested separately, so either reply may arrive first.
    loadMoments();
    loadGroups();
    rvInfo.setOnRefreshListener(new RefreshListener(this));
    wrapperAdapter.setOnItemClickListener(new ItemClickListener(this));
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onDetailsEvent(MomentListBean momentListBean) {
    // Ignores the event unless a valid item is selected and its id matches; the link, comment
    // count, like count, like state and share count are then copied onto that item.
    if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {
      return;
    }
    if (momentListBean.getId() ==
        ((MomentListBean) adapter.getItems().get(selectedPosition)).getId()) {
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


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShareEvent(String s) {
    if (selectedPosition == -1 || selectedPosition >= adapter.getItems().size()) {

      return;
    }
    // 'share' and 'transfer' each add one to the selected item's share count when WXShare's target
    // id matches it; other strings are ignored.
    if (WXShare.getInstance()
        .getTargetId() ==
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
  public void refresh(EventBean eventBean){
    // Same scroll-to-top flow as the community feed, except that after 400 ms it runs
    // ExpandAppBarRunnable.
    if(eventBean.getFrom().equals("refreshFriendList")){
      final AppBarLayout appBar = (AppBarLayout) getActivity().findViewById(R.id.home_appbar);
      rvInfo.smoothScrollToPosition(0);
      rvInfo.postDelayed(new ExpandAppBarRunnable(this, appBar), 400);
    }
  }

  /**
   * initData does not call this, so auto-play for this list is bound only when something calls
   * this method.
   */
  public void bindAutoPlay(){
    GPlayRecyclerViewAutoPlayHelper.get(PAGE_TAG)
        .bind(rvInfo,R.id.gvv_video);
  }
}
