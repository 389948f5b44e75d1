/*
 * Lists clubs that match the search keyword, page by page. It asks a SearchPresenter for clubs and
 * receives each page in showClubs. When the hosting activity's intent has "publish" set to 1, the
 * list uses the publish module's ClubListAdapter; otherwise it uses this package's one. Both
 * adapters are created, but only the chosen one is wrapped for the recycler view. The keyword is
 * static, so every instance shares it and the last keyword constructor call wins.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.module.search.SearchContract.SearchPresenterContract;
import com.tordalio.fansclub.module.search.SearchContract.SearchViewContract;
import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.SearchClubBean;
import com.tordalio.fansclub.entity.SearchInfoBean;
import com.tordalio.fansclub.entity.SearchTagsBean;
import com.tordalio.fansclub.entity.SearchUsersBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@SuppressLint("ValidFragment")
public class SearchClubFragment extends BaseFragment implements SearchViewContract {
    SearchPresenterContract presenter;
    /**
     * Static: set by the keyword constructor and read in initData, so it is still there if the
     * fragment is rebuilt through the no-argument constructor.
     */
    static String keyword;
    /**
     * Starts at 0 and is the page sent in the first request.
     */
    int page;
    /**
     * Number of clubs asked for per request.
     */
    int pageSize = 20;
    SearchClubBean data;
    ClubListAdapter adapter;
    com.tordalio.fansclub.module.publish.ClubListAdapter publishAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rv_recommend)
    LRecyclerView rvRecommend;
    private LRecyclerViewAdapter loadMoreAdapter = null;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * 1 when the activity was opened with the "publish" extra equal to 1; it picks which adapter
     * is shown and filled.
     */
    int publishFlag;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    public SearchClubFragment() {
    }

    @SuppressLint("ValidFragment")
    public SearchClubFragment(String keyword) {
        SearchClubFragment.keyword = keyword;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (publishAdapter!=null){
            adapter.clearItems();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_search));
        tvNone.setText("未搜索到内容～");
        publishFlag = getActivity().getIntent().getIntExtra("publish", 0);
        presenter = new SearchPresenter(this);
        presenter.searchClub(keyword, page, pageSize);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ClubListAdapter(getContext());
        publishAdapter = new com.tordalio.fansclub.module.publish.ClubListAdapter(getContext());
        // Only the adapter matching publishFlag is wrapped and shown, and showClubs fills that
        // same one.
        if (publishFlag==1){
            loadMoreAdapter = new LRecyclerViewAdapter(publishAdapter);
        }else {
            loadMoreAdapter = new LRecyclerViewAdapter(adapter);
        }
        rvRecommend.setAdapter(loadMoreAdapter);
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; the only paging is loading more at the bottom.
        rvRecommend.setPullRefreshEnabled(false);
        loadMoreAdapter.setOnItemClickListener(new SearchClubItemClickListener(this));
        rvRecommend.setOnLoadMoreListener(new SearchClubLoadMoreListener(this));
    }

    @Override
    public void showMsg(String e) {

    }

    @Override
    public void showClubs(SearchClubBean bean) {
        this.data = bean;
        if (publishFlag==1){
            publishAdapter.appendItems(bean.getList());
            // The empty state depends on the adapter's total item count, so an empty later page
            // after a full first one keeps it hidden.
            if (publishAdapter.getItems().size() == 0) {
                llNone.setVisibility(View.VISIBLE);
            } else {
                llNone.setVisibility(View.GONE);
            }
        }else {
            adapter.appendItems(bean.getList());
            if (adapter.getItems().size() == 0) {
                llNone.setVisibility(View.VISIBLE);
            } else {
                llNone.setVisibility(View.GONE);
            }
        }
        // Passes this page's size to LRecyclerView so it can end its loading state.
        rvRecommend.refreshComplete(data.getList().size());
    }

    /**
     * Only showClubs does work in this fragment; this and the other view callbacks are empty.
     */
    @Override
    public void showUsers(SearchUsersBean bean) {

    }

    @Override
    public void showTags(SearchTagsBean bean) {

    }

    @Override
    public void showInfos(SearchInfoBean bean) {

    }

    @Override
    public void setPresenter(SearchPresenterContract presenter) {

    }
}
