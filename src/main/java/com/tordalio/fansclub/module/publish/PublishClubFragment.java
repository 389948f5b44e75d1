/*
 * One page of the club picker, listing the clubs of a single category. newInstance puts the
 * category id in the fragment arguments. initData builds the list and reads from the host activity
 * whether a TransferUrlBean is present, setting transferMode. The list request is sent the first
 * time the page becomes visible to the user. Results go to ClubListCallback and item taps to
 * PublishClubClickListener, and both are given this fragment.
 */
package com.tordalio.fansclub.module.publish;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖时某一分类下的圈子列表
 */

@SuppressLint("ValidFragment")
public class PublishClubFragment extends BaseFragment {

    @BindView(R.id.lrv_publish_club_list)
    LRecyclerView lrvPublishClubList;

    private static final String ARG_CATEGORY_ID = "categoryId";
    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter lrvAdapter = null;
    TransferUrlBean transferUrlBean;
    List<ClubListBean> clubList = new ArrayList<>();
    private String categoryId;
    private String minId = "0";
    private String maxId = "0";
    private int pageSize = 100;
    int transferMode = 0;
    /**
     * True until the first load is sent, which limits the request to one per fragment instance.
     */
    private boolean loaded = true;
    ClubListAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_club;
    }

    @Override
    protected void initData() {
        // Reads the host activity's intent, the same "url" bundle PublishClubActivity checks, so
        // both agree on forward mode.
        Bundle boby = getActivity().getIntent().getBundleExtra("url");
        if (boby != null) {
            transferUrlBean = (TransferUrlBean) boby.getSerializable("urlBean");
            if (transferUrlBean != null) {
                transferMode = 1;
            }
        }
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ClubListAdapter(getContext());
        // The list adapter is wrapped by LRecyclerViewAdapter, which delivers the item clicks.
        lrvAdapter = new LRecyclerViewAdapter(adapter);
        lrvPublishClubList.setAdapter(lrvAdapter);
        lrvPublishClubList.setHasFixedSize(true);
        lrvPublishClubList.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so the list is only loaded by the visibility check below.
        lrvPublishClubList.setPullRefreshEnabled(false);

        lrvAdapter.setOnItemClickListener(new PublishClubClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load: the pager calls this as pages come into view, so a category fetches nothing
        // until it is shown.
        if (getUserVisibleHint() && loaded) {
            loaded = false;
            categoryId = getArguments().getString(ARG_CATEGORY_ID);
            // Category "0" starts from the stored "id" preference (default 0), so a stored 42
            // makes minId "42". Other categories start from "0". maxId stays "0", and up to 100
            // clubs are requested.
            if ("0".equals(categoryId)) {
                minId = PreferenceHelper.get("id", 0).toString();
            } else {
                minId = "0";
            }
            ClubRepository.getInstance().getClubList(minId, maxId, pageSize, categoryId, new ClubListCallback(this, null));
        }
    }

    /**
     * 新建实例
     */
    public static PublishClubFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        // Arguments are kept when the fragment is recreated, unlike constructor parameters.
        args.putString(ARG_CATEGORY_ID, categoryId);
        PublishClubFragment fragment = new PublishClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
