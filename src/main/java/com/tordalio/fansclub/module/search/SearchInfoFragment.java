/*
 * Shows feed-style search results for a keyword in a load-more list, fetching pages through the
 * search presenter and drawing them with MomentListAdapter. initData prepares the empty-state
 * view, sends the first request, and wires up the list, its load-more and item-click listeners and
 * video auto-play. The presenter answers through showInfos, which appends each page. The other
 * view-contract callbacks do nothing here.
 */
package com.tordalio.fansclub.module.search;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.MomentListAdapter;
import com.tordalio.fansclub.entity.SearchClubBean;
import com.tordalio.fansclub.entity.SearchInfoBean;
import com.tordalio.fansclub.entity.SearchTagsBean;
import com.tordalio.fansclub.entity.SearchUsersBean;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

@SuppressLint("ValidFragment")
public class SearchInfoFragment extends BaseFragment implements SearchContract.SearchViewContract {
    @BindView(R.id.rv_info)
    LRecyclerView rvInfo;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    public static final String TAG8 = "SearchInfoFragment";
    /**
     * Static, so every instance reads the keyword from the most recent constructor call.
     */
    static String keyword;
    SearchContract.SearchPresenterContract presenter;
    int pageIndex;
    int pageSize = 10;
    int page;
    MomentListAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter = null;
    SearchInfoBean info;
    private LinearLayoutManager layoutManager;

    public SearchInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public SearchInfoFragment(String search) {
        keyword = search;
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initData() {
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_search));
        tvNone.setText("未搜索到内容～");
        // The first request asks for page 1 with pageSize 10.
        page = 1;
        presenter = new SearchPresenter(this);
        presenter.searchInfo(keyword, page, pageSize);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MomentListAdapter(getContext(), TAG8);
        adapter.setPositionListener(new SearchInfoPageListener(this));
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        rvInfo.setAdapter(wrapAdapter);
        rvInfo.setHasFixedSize(true);
        rvInfo.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; more pages come only from load-more at the bottom of the list,
        // through SearchInfoLoadMoreListener.
        rvInfo.setPullRefreshEnabled(false);
        rvInfo.setOnLoadMoreListener(new SearchInfoLoadMoreListener(this));
        wrapAdapter.setOnItemClickListener(new SearchInfoItemClickListener(this));
        // Binds video auto-play to this list under TAG8, the same key given to the adapter, for
        // player views with id gvv_video.
        GPlayRecyclerViewAutoPlayHelper.get(TAG8).bind(rvInfo, R.id.gvv_video);
    }

    @Override
    public void setPresenter(SearchContract.SearchPresenterContract presenter) {

    }

    @Override
    public void showUsers(SearchUsersBean info) {

    }

    @Override
    public void showClubs(SearchClubBean info) {

    }

    @Override
    public void showTags(SearchTagsBean info) {

    }

    @Override
    public void showInfos(SearchInfoBean info) {
        this.info = info;
        adapter.appendItems(info.getList());
        // Once the view is unbound, llNone is null; the items are still appended to the adapter,
        // but the views are left alone.
        if (llNone == null) {
            return;
        }
        // The empty state follows the total item count rather than this page, so an empty later
        // page keeps earlier results on screen.
        if (adapter.getItems().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
        // Passes only this page's size to the list to end its load-more state.
        rvInfo.refreshComplete(this.info.getList().size());
    }

    @Override
    public void showMsg(String msg) {

    }
}
