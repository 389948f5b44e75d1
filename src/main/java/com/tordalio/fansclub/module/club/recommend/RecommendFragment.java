/*
 * Shows the clubs of one category as a list inside the recommend pager. newInstance stores the
 * category ID in the arguments, and initData wraps a ClubListAdapter in an LRecyclerViewAdapter
 * and attaches it. The first time the fragment becomes visible, it creates a
 * RecommendPresenterImpl and asks it for clubs. The result comes back through showClubs, which
 * appends the clubs to the adapter.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.ActivityStack;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class RecommendFragment extends BaseFragment implements RecommendContract.RecommendView {
    /**
     * Argument key under which newInstance stores the category ID; it is read back into param on
     * the first load.
     */
    public static final String PARAM_KEY = "Param";
    @BindView(R.id.rv_recommend)
    LRecyclerView rvRecommend;
    private LinearLayoutManager layoutManager;
    ClubListAdapter adapter;

    private RecommendContract.RecommendPresenter presenter;
    private String categoryId;
    /**
     * The start ID and page size are sent with the one load request; nothing in this class changes
     * them.
     */
    private String startId = "0";
    private int pageSize = 100;
    private String param;
    private LRecyclerViewAdapter wrapperAdapter = null;

    public static RecommendFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString(PARAM_KEY, categoryId);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void setPresenter(RecommendContract.RecommendPresenter presenter) {
        ActivityStack.requireNonNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ClubListAdapter(getContext());
        // The list shows the wrapper, and the wrapper reports item clicks, which go to
        // RecommendItemClickListener.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvRecommend.setAdapter(wrapperAdapter);
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setPullRefreshEnabled(false);
        wrapperAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    /**
     * Makes the load run only on the first visible hint, so later visibility changes do not
     * reload.
     */
    boolean firstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint() && firstLoad) {
            firstLoad = false;
            // The presenter is created here rather than through setPresenter, and replaces any
            // presenter set before.
            presenter = new RecommendPresenterImpl(this);
            // param gets the category ID from the arguments, so the fragment must come from
            // newInstance, or getArguments returns null.
            param = getArguments().getString(PARAM_KEY);
            // The presenter's signature puts startId first, so it is passed before categoryId.
            presenter.loadClubs(startId, categoryId, pageSize, param);
        }
    }

    @Override
    public void showClubs(ClubBean clubBean) {
        // Clubs are appended to what the adapter already holds, not substituted for it.
        adapter.addItems(clubBean.getClubList());
    }
}
