/*
 * Shows a hot-tag ranking with four period tabs. initData sets up the list, requests the weekly
 * ranking, and gives each tab a click handler that searches for its period with an empty second
 * argument. Each search result goes to a callback for that period, which clears the adapter and
 * then calls showTags. The opening weekly callback does not clear. Row clicks open the tag's page
 * through FindTagsItemClickListener.
 */
package com.tordalio.fansclub.module.find;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.FindTagsBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class FindTagsFragment extends BaseFragment {


    /**
     * Package-visible so the callbacks and the click listener can clear it, fill it and read from
     * it.
     */
    FindTagsAdapter adapter;
    @BindView(R.id.tags_all)
    TextView tagsAll;
    @BindView(R.id.tags_day)
    TextView tagsDay;
    @BindView(R.id.tags_week)
    TextView tagsWeek;
    @BindView(R.id.tags_month)
    TextView tagsMonth;
    @BindView(R.id.rv_tags)
    LRecyclerView rvTags;

    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter wrapperAdapter = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find_tags;
    }


    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new FindTagsAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvTags.setAdapter(wrapperAdapter);
        rvTags.setHasFixedSize(true);
        rvTags.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; new data comes only from the tab clicks.
        rvTags.setPullRefreshEnabled(false);
        wrapperAdapter.setOnItemClickListener(new FindTagsItemClickListener(this));
        // Runs once, when the adapter has just been created, so this callback appends without
        // clearing.
        ClubRepository.getInstance().searchTagHot("weekly", "", new InitialWeeklyTagsCallback(this, null));


        tagsAll.setOnClickListener((view) -> {
            ClubRepository.getInstance().searchTagHot("all", "", new AllTagsCallback(this, null));
        });

        tagsDay.setOnClickListener((view) -> {
            ClubRepository.getInstance().searchTagHot("daily", "", new DailyTagsCallback(this, null));
        });
        tagsWeek.setOnClickListener((view) -> {
            ClubRepository.getInstance().searchTagHot("weekly", "", new WeeklyTagsCallback(this, null));
        });
        tagsMonth.setOnClickListener((view) -> {
            ClubRepository.getInstance().searchTagHot("monthly", "", new MonthlyTagsCallback(this, null));
        });

    }

    /**
     * Only updates the tab selection and appends, so replacing the rows is up to the caller, which
     * clears first. An unknown type changes no tab but still appends the list.
     */
    final void showTags(String type, List<FindTagsBean> list) {
        switch (type) {
            case "daily":
                tagsDay.setSelected(true);
                tagsAll.setSelected(false);
                tagsWeek.setSelected(false);
                tagsMonth.setSelected(false);
                break;
            case "weekly":
                tagsDay.setSelected(false);
                tagsAll.setSelected(false);
                tagsWeek.setSelected(true);
                tagsMonth.setSelected(false);
                break;
            case "monthly":
                tagsDay.setSelected(false);
                tagsAll.setSelected(false);
                tagsWeek.setSelected(false);
                tagsMonth.setSelected(true);
                break;
            case "all":
                tagsAll.setSelected(true);
                tagsDay.setSelected(false);
                tagsWeek.setSelected(false);
                tagsMonth.setSelected(false);
                break;
        }
        adapter.appendItems(list);
    }
}
