/*
 * Shows a pull-to-refresh friend list through FriendViewBinder wrapped in an LRecyclerView.
 * initData wires the layout manager and adapter, turns load-more off and pull refresh on, then
 * reads the stored MineBean from preferences. Each refresh resets page to zero, reads the bean
 * again and ends the refresh at once.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.im.ui.adapter.FriendViewBinder;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class MyFriendFragment extends BaseFragment {

    @BindView(R.id.lrv_friend)
    LRecyclerView lrvFriend;

    @BindView(R.id.ll_none)
    ViewGroup llNone;

    private FriendViewBinder adapter;
    private LinearLayoutManager layoutManager;
    private FriendScrollListener scrollListener;

    /**
     * page is reset to zero on each refresh; hasMore and loading are both checked by the scroll
     * listener before it starts another read.
     */
    private long page;
    private boolean hasMore;
    private boolean loading;

    private MineBean mineBean;

    private void loadMineBean(){
        mineBean= (MineBean) PreferenceHelper.getObject("mineBean");
        if (mineBean == null){
        }
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext());
        lrvFriend.setLayoutManager(layoutManager);
        adapter = new FriendViewBinder();
        lrvFriend.setAdapter(new LRecyclerViewAdapter(adapter));

        lrvFriend.setRefreshProgressStyle(23);
        lrvFriend.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lrvFriend.setLoadingMoreProgressStyle(22);
        lrvFriend.setLoadMoreEnabled(false);
        lrvFriend.setPullRefreshEnabled(true);
        lrvFriend.setOnRefreshListener(()->{
            page=0;
            loadMineBean();
            // The preference read runs synchronously, so the refresh ends straight away and passes
            // the adapter's current item count.
            lrvFriend.refreshComplete(adapter.getItemCount());
        });

        page=0;
        loadMineBean();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_friend;
    }

    /**
     * Starts another MineBean read once the last visible row is within four of the end. For
     * example, with 20 items it fires when position 16 is visible, and only if loading is false
     * and hasMore is true.
     */
    private class FriendScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // 当前列表剩余3个item，且没有在加载，开始翻页
            if (lastVisiblePosition >= adapter.getItemCount() - 4 && !loading && hasMore) {
                loading = true;
                loadMineBean();
            }

        }
    }
}
