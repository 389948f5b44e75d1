/*
 * Lists recommended clubs in a three-column grid, 21 per request, with a search header above the
 * items. initData builds the grid, adds the header, wires the search click, load-more and item
 * clicks, and asks for the first page. The load callback and the listeners receive this fragment,
 * so they can reach page, adapter and the list.
 */
package com.tordalio.fansclub.module.club;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ClubRecommendFragment extends BaseFragment {

    @BindView(R.id.rv_club_list)
    LRecyclerView rvClubList;


    private LRecyclerViewAdapter wrapperAdapter = null;
    ClubListAdapter2 adapter;
    ClubBean club;

    int page = 0;


    public static ClubRecommendFragment newInstance() {
        return new ClubRecommendFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_club_recommend;
    }

    final void loadClubs() {
        // page is passed as a string, and the result arrives in ClubRecommendLoadCallback.
        ClubRepository.getInstance().getClubList("", page + "", 21, "-1", new ClubRecommendLoadCallback(this, null));
    }

    @Override
    protected void initData() {

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        adapter = new ClubListAdapter2(getContext());
        rvClubList.setLayoutManager(gridLayoutManager);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvClubList.setAdapter(wrapperAdapter);
        rvClubList.setPullRefreshEnabled(false);

        // Inflated with no parent, so the layout params on the header's root are not applied. It
        // is added to the wrapper as a header, so it scrolls with the grid.
        View sviw = getLayoutInflater().inflate(R.layout.head_search, null);
        wrapperAdapter.addHeaderView(sviw);

        sviw.findViewById(R.id.ll_club_search)
                .setOnClickListener(
                new ClubRecommendOpenListener(this));

        rvClubList.setOnLoadMoreListener(new ClubRecommendLoadMoreListener(this)
        );
        loadClubs();
        wrapperAdapter.setOnItemClickListener(new ClubRecommendItemClickListener(this));

    }

}
