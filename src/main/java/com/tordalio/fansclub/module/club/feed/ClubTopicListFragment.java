/*
 * Shows the paged moment list of one group passed as a GroupInfoBean argument, with video
 * autoplay. initData resets page, reads the group and builds a MomentListAdapter inside
 * LRecyclerViewAdapter. It then wires the refresh, click, load-more and scroll listeners and loads
 * the first page through loadTopics. The listener classes share page, adapter and groupInfo with
 * the fragment.
 */
package com.tordalio.fansclub.module.club.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.GroupInfoBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

@SuppressLint("ValidFragment")
public class ClubTopicListFragment extends BaseFragment {

    /**
     * This key is passed to MomentListAdapter and to GPlayRecyclerViewAutoPlayHelper.get, tying
     * both to this list.
     */
    public static final String TAG3 = "ClubTopicListFragment";
    @BindView(R.id.lrv_feed_list)
    LRecyclerView lrvFeedList;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.rl_group_five)
    RelativeLayout rlGroupFive;

    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_group_join)
    TextView tvGroupJoin;
    @BindView(R.id.srl_group_join)
    ShadowRelativeLayout srlGroupJoin;

    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter loadMoreAdapter = null;

    MomentListAdapter adapter;
    ResouseBean resouse;
    /**
     * Set from the arguments in initData; loadTopics reads its group id, so it must be set before
     * any load.
     */
    GroupInfoBean groupInfo;

    /**
     * Paging cursor passed to getClubMomentList, 10 items per request.
     */
    int page = 0;

    final void loadTopics() {
        // The group id is cast to int for the request, and the trailing 0 is passed unchanged;
        // results go to TopicDataCallback.
        ClubRepository.getInstance().getClubMomentList(page, 10, (int) groupInfo.getGroupId(), 0, new TopicDataCallback(this, null));
    }

    @Override
    protected void initData() {
        // Resetting page makes a repeated initData start again from the first page.
        page=0;
        // The group comes from newInstance's "group" key; without those arguments getArguments is
        // null and this line throws.
        groupInfo = (GroupInfoBean) getArguments().getSerializable("group");

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MomentListAdapter(getContext(), TAG3);
        loadMoreAdapter = new LRecyclerViewAdapter(adapter);
        lrvFeedList.setAdapter(loadMoreAdapter);
        lrvFeedList.setLayoutManager(layoutManager);
        lrvFeedList.setHasFixedSize(true);

        lrvFeedList.setOnRefreshListener(new ClubTopicRefreshListener(this));
        // Called after groupInfo is set, which loadTopics depends on, and after the refresh
        // listener is attached.
        loadTopics();

        loadMoreAdapter.setOnItemClickListener(new ClubTopicItemClickListener(this));
        lrvFeedList.setOnLoadMoreListener(new TopicListLoadMoreListener(this));

        //播放初始化添加绑定列表
        GPlayRecyclerViewAutoPlayHelper.get(TAG3).bind(lrvFeedList, R.id.gvv_video);

        lrvFeedList.addOnScrollListener(new TopicScrollListener(this));
    }

    /**
     * Stores the group as a Serializable argument so that initData can read it back under the same
     * key.
     */
    public static ClubTopicListFragment newInstance(GroupInfoBean groupInfo) {
        Bundle args = new Bundle();
        args.putSerializable("group", groupInfo);
        ClubTopicListFragment fragment = new ClubTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feed_list;
    }
}
