/*
 * Shows a club's featured moments in a paged LRecyclerView with video autoplay. initData reads the
 * club id from the arguments and builds a MomentAdapter wrapped in LRecyclerViewAdapter. It then
 * wires the refresh, scroll, click and load-more listeners and requests the first page of 10. The
 * listener classes and loadFeeds share page, hasMore and adapter as package-private state. While
 * the fragment is started, it receives sticky MomentListBean events on the main thread. It patches
 * the item at position when the event's id matches.
 */
package com.tordalio.fansclub.module.club.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.animation.Interpolator;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ClubSelectedFragment extends BaseFragment {

    /**
     * This key is passed to MomentAdapter and to GPlayRecyclerViewAutoPlayHelper.get, tying the
     * adapter and the autoplay helper to this list.
     */
    public static final String TAG2 = "ClubSelectedFragment";

    @BindView(R.id.lrv_feed_list)
    LRecyclerView lrvFeedList;

    /**
     * Looked up from the host activity in initData, so it is null if the activity layout has no
     * fab_publish.
     */
    FloatingActionButton fab;
    /**
     * One static interpolator is shared by showFab and hideFab in every instance.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter loadMoreAdapter = null;

    MomentAdapter adapter;
    ResouseBean resouse;

    /**
     * Paging cursor passed to getFeaturedList by loadFeeds; it starts at 0.
     */
    int page = 0;
    int clubId;

    final void loadFeeds() {
        // Uses the current page with SelectedRefreshCallback; the initial load in initData uses
        // SelectedDataCallback instead.
        ClubRepository.getInstance().getFeaturedList(page, 10, clubId, new SelectedRefreshCallback(this, null));
    }

    @Override
    public void onDestroyView() {
        // Releases the player state registered under the same string as TAG2 before the view is
        // torn down.
        GVideoManager.get().onDestory("ClubSelectedFragment");
        super.onDestroyView();
    }

    boolean hasMore = false;

    int position = 0;

    //消息监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailEvent(MomentListBean moment) {
        // Only the item at the stored position is updated, and only when the ids match, so a stale
        // event is ignored. A position outside the list is skipped.
        if (position < adapter.getItems().size()
                && moment.getId() == adapter.getItems().get(position).getId()) {
            // Only the link, comment count, like count and like flag are copied; the item's other
            // fields keep their list values.
            adapter.getItems().get(position).setLink(moment.getLink());
            adapter.getItems().get(position).setCommentNum(moment.getCommentNum());
            adapter.getItems().get(position).setLikeNum(moment.getLikeNum());
            adapter.getItems().get(position).setIsLike(moment.getIsLike());
            // Redraws every row, since the changed position is not passed to the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Registering a sticky subscriber delivers the most recent posted MomentListBean at once,
        // so changes made while the fragment was stopped are applied on return.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Unregistering in onStop stops list updates while the fragment is not visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initData() {
        // getArguments is null unless the fragment was created through newInstance or given
        // arguments, and this line would then throw.
        clubId = getArguments().getInt("clubId");

        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_publish);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MomentAdapter(getContext(), TAG2);
        loadMoreAdapter = new LRecyclerViewAdapter(adapter);
        lrvFeedList.setAdapter(loadMoreAdapter);
        lrvFeedList.setLayoutManager(layoutManager);
        lrvFeedList.setHasFixedSize(true);

        lrvFeedList.setOnRefreshListener(new SelectedRefreshListener(this));
        // The first page is always requested with 0 rather than page, so initData starts from the
        // beginning.
        ClubRepository.getInstance().getFeaturedList(0, 10, clubId, new SelectedDataCallback(this, null));

        lrvFeedList.addOnScrollListener(new SelectedScrollListener(this));

        // The item click listener goes on the wrapping LRecyclerViewAdapter, not on MomentAdapter.
        loadMoreAdapter.setOnItemClickListener(new SelectedItemClickListener(this));
        lrvFeedList.setOnLoadMoreListener(new SelectedLoadMoreListener(this));


        //播放初始化添加绑定列表
        GPlayRecyclerViewAutoPlayHelper.get(TAG2).bind(lrvFeedList, R.id.gvv_video);
    }

    /**
     * Puts clubId into the arguments Bundle so that initData can read it back under the same key.
     */
    public static ClubSelectedFragment newInstance(int clubId) {
        Bundle args = new Bundle();
        args.putInt("clubId", clubId);
        ClubSelectedFragment fragment = new ClubSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void showFab(FloatingActionButton fabButton) {
        // Slides the button back to its resting horizontal position, using a hardware layer during
        // the animation.
        ViewCompat.animate(fabButton).translationX(0)
                .setInterpolator(interpolator).withLayer()
                .setListener(null)
                .start();
    }

    void hideFab(FloatingActionButton fabButton) {
        // Slides the button right by its own width, which moves it off its resting place;
        // ClubSelectedAnimatorListener receives the animation's events.
        ViewCompat.animate(fabButton).translationX(fabButton.getWidth())
                .setInterpolator(interpolator).withLayer()
                .setListener(new ClubSelectedAnimatorListener(this))
                .start();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feed_list;
    }
}
