/*
 * Shows the signed-in user's friends in a paged list, with a header row that leads to the
 * attention screen. initData wraps the adapter so it can add the header and item clicks, then
 * starts the first load. The listener classes in this package use the fragment's package-private
 * fields to page, refresh and display results. pageIndex starts at 1; load-more advances it and
 * refresh resets it, and each request asks for 20 users.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class FriendFragment extends BaseFragment {
    /**
     * Last page received. It stays null until the first response arrives, and LoadMoreListener
     * reads its size.
     */
    FriendBean friendBean;
    int pageIndex = 1, attentionCount;
    private LinearLayoutManager layoutManager;
    FriendAdapter adapter;
    /**
     * Badge in the header view rather than the fragment layout, so initData looks it up by hand
     * instead of binding it.
     */
    TextView tvUnreadCount;
    private LRecyclerViewAdapter wrapperAdapter = null;
    private MineBean mineBean;
    @BindView(R.id.rv_friend)
    LRecyclerView rvFriend;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    public FriendFragment() {
    }

    public static FriendFragment newInstance() {
        FriendFragment fragment = new FriendFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initData() {
        // Cached profile. loadFriends reads its id, so it must be present before any load.
        mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new FriendAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvFriend.setAdapter(wrapperAdapter);
        rvFriend.setHasFixedSize(true);
        rvFriend.setLayoutManager(layoutManager);
        // Inflated without a parent because the wrapper adapter attaches it as the list header.
        View headerView1 = getLayoutInflater().inflate(R.layout.head_like_me, null);
        wrapperAdapter.addHeaderView(headerView1);
        LinearLayout llHeadLikeMe = headerView1.findViewById(R.id.ll_head_like_me);
        tvUnreadCount = headerView1.findViewById(R.id.tv_head_like_unread_count);
        // The font is loaded from the app's assets by path each time the view is set up.
        tvUnreadCount.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        tvUnreadCount.setVisibility(View.INVISIBLE);
        // The first load is queued before the listeners are set. Its callback touches only views
        // that already exist by then.
        loadFriends();
        llHeadLikeMe.setOnClickListener(new AttentionClickListener(this));
        rvFriend.setOnLoadMoreListener(new LoadMoreListener(this));
        rvFriend.setOnRefreshListener(new RefreshListener(this));
        wrapperAdapter.setOnItemClickListener(new FriendItemClickListener(this));
    }

    final void loadFriends() {
        // The user id is sent as a string, with the current pageIndex and a fixed page size of 20.
        // The callback appends the results.
        RetrofitManager.getApiService().getUserFriendsList(mineBean.getId()+"", pageIndex, 20).enqueue(new FriendCallback(this));
    }
}
