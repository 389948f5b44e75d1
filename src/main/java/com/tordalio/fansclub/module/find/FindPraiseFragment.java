/*
 * Shows a praise ranking in a list with four period tabs (all, daily, weekly, monthly). initData
 * sets up the list and requests the weekly ranking, and each tab click requests its own period
 * from the club repository. showPraise replaces the rows and highlights the tab that matches the
 * type. Item clicks are handed to a PraiseItemClickListener.
 */
package com.tordalio.fansclub.module.find;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.UsersBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class FindPraiseFragment extends BaseFragment {

    /**
     * Shared with the click listener, which reads items from it; the wrapper adapter below only
     * wraps it.
     */
    PraiseAdapter adapter;
    @BindView(R.id.praise_all)
    TextView praiseAll;
    @BindView(R.id.praise_day)
    TextView praiseDay;
    @BindView(R.id.praise_week)
    TextView praiseWeek;
    @BindView(R.id.praise_month)
    TextView praiseMonth;
    @BindView(R.id.rv_praise)
    LRecyclerView rvPraise;

    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter wrapperAdapter = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find_praise;
    }


    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext());

        adapter = new PraiseAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvPraise.setAdapter(wrapperAdapter);
        rvPraise.setHasFixedSize(true);
        rvPraise.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so the only way to reload is a tab click.
        rvPraise.setPullRefreshEnabled(false);
        // Weekly is the period requested when the page opens.
        loadPraise("weekly");

        praiseAll.setOnClickListener((view) -> loadPraise("all"));

        praiseDay.setOnClickListener((view) -> loadPraise("daily"));
        praiseWeek.setOnClickListener((view) -> loadPraise("weekly"));
        praiseMonth.setOnClickListener((view) -> loadPraise("monthly"));

        wrapperAdapter.setOnItemClickListener(new PraiseItemClickListener(this));
    }

    void loadPraise(String t) {
        // The view passed is null, and the type string goes to both the repository request and the
        // callback.
        ClubRepository.getInstance().getPraiseRank(t, new PraiseListCallback(this, null, t));
    }

    /**
     * Clears the list before appending, so each call replaces the rows. A type outside the four
     * cases leaves the tab selection as it was but still shows the list.
     */
    final void showPraise(String type, List<UsersBean> list) {
        adapter.clearItems();
        // Exactly one tab is left selected for each known type, so the selected state can drive
        // the tab styling.
        switch (type) {
            case "daily":
                praiseDay.setSelected(true);
                praiseAll.setSelected(false);
                praiseWeek.setSelected(false);
                praiseMonth.setSelected(false);
                break;
            case "weekly":
                praiseDay.setSelected(false);
                praiseAll.setSelected(false);
                praiseWeek.setSelected(true);
                praiseMonth.setSelected(false);
                break;
            case "monthly":
                praiseDay.setSelected(false);
                praiseAll.setSelected(false);
                praiseWeek.setSelected(false);
                praiseMonth.setSelected(true);
                break;
            case "all":
                praiseAll.setSelected(true);
                praiseDay.setSelected(false);
                praiseWeek.setSelected(false);
                praiseMonth.setSelected(false);
                break;
        }
        adapter.appendItems(list);
    }
}
