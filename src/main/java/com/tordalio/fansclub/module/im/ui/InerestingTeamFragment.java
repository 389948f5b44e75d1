/*
 * Shows a pull-to-refresh list of interesting teams and keeps it in step with group events.
 * initData registers the fragment on the EventBus, connects the LRecyclerView to a ClubTeamAdapter
 * wrapped in an LRecyclerViewAdapter, and requests page 0; a pull to refresh resets page to 0 and
 * requests again. A TextEvent removes the team whose id equals the event text, and a TeamListEvent
 * swaps in the updated entry. Both handlers edit the adapter's list in place and then redraw it.
 * The EventBus registration made in initData is undone in onDestroyView, so the two calls must
 * stay paired when the view is recreated.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.TeamListEvent;
import com.tordalio.fansclub.event.TextEvent;
import com.tordalio.fansclub.module.im.ui.adapter.ClubTeamAdapter;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InerestingTeamFragment extends BaseFragment{

    LRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    ClubTeamAdapter adapter;
    /**
     * Page index passed to getInterestingTeamList; it is set to 0 on the first load and on every
     * refresh.
     */
    int page;
    LoadMoreScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * isLoading and hasMore gate LoadMoreScrollListener: no request is sent while one is marked as
     * loading or while hasMore is false.
     */
    boolean isLoading;
    boolean hasMore;

    @Override
    public void onDestroy() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData; without it EventBus would keep delivering
        // events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * ************************************* 群操作回调 *********************************
     */

    // 其他地方解散群了

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissGroupChat(TextEvent event) {


        // This runs on the main thread, so the list is read and changed there;
        // the refresh is posted to the UI.
        List<TeamListBean> teams = adapter.getTeams();

        // A null list means nothing has been shown yet, so there is nothing to remove.
        if (teams == null)
            return;


        for (int i = 0; i < teams.size(); i++) {

            if (teams.get(i).getTeamId().equals(event.text)) {

                // Removing by index inside the loop works only because the loop breaks right
                // after, so only the first team with a matching id is removed.
                teams.remove(i);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
                }
                break;
            }

        }
    }

    //修改群名字。如果该群出现在列表中，则需要更新。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHandler(TeamListEvent event) {
        List<TeamListBean> teams = adapter.getTeams();

        if (teams == null)
            return;

        for (int i = 0; i < teams.size(); i++) {

            // The first team whose id matches the event's bean is replaced by that bean, and the
            // loop stops.
            if (teams.get(i).getTeamId().equals(event.teamList.getTeamId())) {

                teams.set(i,event.teamList);
                adapter.notifyDataSetChanged();
                break;
            }

        }
    }



    @SuppressLint("HandlerLeak")
    private void loadTeamList() {
        // Asks for 50 teams on the current page; the response goes to TeamListCallback, which
        // receives this fragment.
        ClubRepository.getInstance().getInterestingTeamList(50,page, new TeamListCallback(this, null));
    }


    @Override
    protected void initData() {
        // Registered before the views are set up, so events can arrive as soon as the adapter
        // exists; it is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        isLoading = false;
        hasMore = true;
        recyclerView = findView(R.id.rv_im);
        emptyLayout = findView(R.id.ll_none);
        layoutManager = new WrapLinearLayoutManager(this,getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ClubTeamAdapter(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Loading more from the view itself is off, so only a pull to refresh triggers a reload
        // here.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(() -> {
            page = 0 ;
            loadTeamList();
        });
        page = 0 ;
        loadTeamList();
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.imlayout_fragment_session_list;
    }

    /**
     * Requests the next page when the list nears its end, using the fragment's layoutManager,
     * adapter and loading flags.
     */
    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Loading starts when the last visible row is within 4 of the item count: with 20
            // items, a last visible position of 16 or more triggers it.
            int promptCount = 4;

            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // 判断显示到倒数第promptCount项的时候loadMore
            if (lastPosition >= adapter.getItemCount() - promptCount) {
                if (isLoading || !hasMore) {
                    return;
                }
                isLoading = true;
                loadTeamList();
            }
        }
    }
}
