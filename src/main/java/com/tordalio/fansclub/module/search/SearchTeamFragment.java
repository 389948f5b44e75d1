/*
 * Lists group search results for a keyword in a RecyclerView, fetching pages of 20 from
 * ClubRepository. newInstance stores the keyword and starts at page 1. initData resets the loading
 * flags, sets the layout manager and requests the first page. Results come back through a
 * SearchGroupCallback bound to this fragment.
 */
package com.tordalio.fansclub.module.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.module.search.adapter.ImSearchBase;
import com.draleno.corelib.base.BaseFragment;

@SuppressLint("ValidFragment")
public class SearchTeamFragment extends BaseFragment {

    @BindView(R.id.rv_search_group)
    RecyclerView rvSearchGroup;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private String keyword;
    ImSearchBase adapter;
    int page;
    boolean loading;
    private LinearLayoutManager layoutManager;
    private static final int PAGE_SIZE = 20;
    boolean hasMore;

    public static SearchTeamFragment newInstance(String keyword) {

        SearchTeamFragment fragment = new SearchTeamFragment();
        fragment.keyword = keyword;
        fragment.page = 1;
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_teams;
    }


    @Override
    protected void initData() {
        loading = false;
        hasMore = true;
        layoutManager = new LinearLayoutManager(getContext());
        rvSearchGroup.setLayoutManager(layoutManager);
        loadData();
    }

    @SuppressLint("HandlerLeak")
    private void loadData() {
        // Page 1 gets a fresh adapter, so a first load starts from an empty list; later pages keep
        // the current adapter.
        if (page == 1) {
            adapter = new ImSearchBase();
            rvSearchGroup.setAdapter(adapter);
        }
        ClubRepository.getInstance().searchTeams(keyword, page, PAGE_SIZE, new SearchGroupCallback(this, null));
    }

    ScrollListener scrollListener;

    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Loads the next page once the last visible row is within four of the end; with 20
            // items, reaching position 16 triggers it. loading blocks repeat calls until it is
            // reset, and hasMore set to false stops further requests.
            if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 4 && !loading && hasMore) {
                loading = true;
                loadData();
            }
        }
    }

}
