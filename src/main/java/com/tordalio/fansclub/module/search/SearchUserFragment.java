/*
 * Shows user search results for a keyword in a load-more list drawn by AttentionAdapter. initData
 * prepares the empty-state view, asks the presenter for the first page of 20 users, and wires the
 * list with item-click and load-more listeners. The presenter answers through showUsers, which
 * appends each page. Pull-to-refresh is off, and the other view-contract callbacks are empty.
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
import com.tordalio.fansclub.entity.SearchClubBean;
import com.tordalio.fansclub.entity.SearchInfoBean;
import com.tordalio.fansclub.entity.SearchTagsBean;
import com.tordalio.fansclub.entity.SearchUsersBean;
import com.tordalio.fansclub.module.mine.attention.AttentionAdapter;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@SuppressLint("ValidFragment")
public class SearchUserFragment extends BaseFragment implements SearchContract.SearchViewContract {
    @BindView(R.id.rv_recommend)
    LRecyclerView rvRecommend;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Static, so every instance searches for the keyword from the most recently constructed
     * instance.
     */
    static String keyword;
    SearchContract.SearchPresenterContract presenter;
    int pageSize = 20;
    int page;
    AttentionAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter = null;
    SearchUsersBean info;
    private LinearLayoutManager layoutManager;

    /**
     * The no-argument constructor leaves keyword as whatever the last call to the other
     * constructor stored.
     */
    public SearchUserFragment() {
    }

    @SuppressLint("ValidFragment")
    public SearchUserFragment(String search) {
        keyword = search;
        if (adapter != null) {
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
        presenter = new SearchPresenter(this);
        // page has not been set at this point, so the first request carries its default of 0.
        presenter.searchUsers(keyword, page, pageSize);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new AttentionAdapter(getContext());
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        rvRecommend.setAdapter(wrapAdapter);
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setPullRefreshEnabled(false);
        // Item clicks are registered on the wrapping adapter, and UserLoadMoreListener requests
        // further pages when the list reaches its end.
        wrapAdapter.setOnItemClickListener(new UserItemClickListener(this));
        rvRecommend.setOnLoadMoreListener(new UserLoadMoreListener(this));
    }

    @Override
    public void setPresenter(SearchContract.SearchPresenterContract presenter) {

    }

    @Override
    public void showUsers(SearchUsersBean info) {
        this.info = info;
        adapter.appendItems(info.getList());
        // The empty view follows the total count across pages, so it appears only when no page has
        // returned any user.
        if (adapter.getItems().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
        // Reports this page's size to the list to finish the current load-more.
        rvRecommend.refreshComplete(this.info.getList().size());
    }

    @Override
    public void showClubs(SearchClubBean info) {

    }

    @Override
    public void showTags(SearchTagsBean info) {

    }

    @Override
    public void showInfos(SearchInfoBean info) {

    }

    @Override
    public void showMsg(String msg) {

    }

}
