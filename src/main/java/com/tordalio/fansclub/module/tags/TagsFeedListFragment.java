/*
 * Shows the moments of one tag in a refreshable, load-more list whose rows can hold videos played
 * through GVideoPlayer. The PLAY_TAG key ties the adapter, the auto-play helper and the
 * GVideoManager lifecycle calls to this one list. Paging follows the same pattern as the club and
 * user lists: page is reset to 0 on refresh and sent unchanged by loadData. The listener and
 * callback classes are each given this fragment.
 */
package com.tordalio.fansclub.module.tags;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TagFeedListBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

/**
 * The moments of a tag, 10 a page, with pull to refresh.
 */
public class TagsFeedListFragment extends BaseFragment {
    /**
     * All five uses in this class pass this constant, so the adapter, the auto-play helper and the
     * manager calls address the same group of players.
     */
    private static final String PLAY_TAG = "TagsFeedListFragment";

    LRecyclerView lrvFeedList;
    MomentListAdapter adapter;
    TagFeedListBean feedBean;
    int page = 0;
    /**
     * The moment opened last.
     */
    int position;
    private int tagId;

    public static TagsFeedListFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        TagsFeedListFragment fragment = new TagsFeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        tagId = getArguments().getInt("tagId");
        lrvFeedList = findView(R.id.rv_recommend);
        adapter = new MomentListAdapter(getContext(), PLAY_TAG);
        // Hands this fragment to the adapter's position listener.
        adapter.setPositionListener(new TagsFeedPageChangeListener(this));
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        lrvFeedList.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvFeedList.setAdapter(wrapper);
        wrapper.setOnItemClickListener(new TagsFeedItemClickListener(this));
        lrvFeedList.setOnLoadMoreListener(new TagsFeedLoadMoreListener(this));
        lrvFeedList.setOnRefreshListener(() -> {
            // Starts over from the first page.
            page = 0;
            // Clearing the items before the request keeps old moments from showing above the
            // refreshed first page.
            adapter.clearItems();
            lrvFeedList.setNoMore(false);
            ClubRepository.getInstance().getTagTopicList(tagId, page, 10, new TagsFeedRefreshCallback(this, null));
        });
        // The helper is bound to this list with gvv_video as the id of the video view inside each
        // row.
        GPlayRecyclerViewAutoPlayHelper.get(PLAY_TAG).bind(lrvFeedList, R.id.gvv_video);
        loadData();
    }

    final void loadData() {
        ClubRepository.getInstance().getTagTopicList(tagId, page, 10, new TagsFeedListPageCallback(this, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only this list's players, after the fragment's own pause.
        GVideoManager.get().onPause(PLAY_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the same players that onPause paused.
        GVideoManager.get().onResume(PLAY_TAG);
    }

    @Override
    public void onDestroy() {
        // Players are released before the fragment's own teardown runs.
        GVideoManager.get().onDestory(PLAY_TAG);
        super.onDestroy();
    }
}
