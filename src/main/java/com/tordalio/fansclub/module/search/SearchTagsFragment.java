/*
 * Shows tag search results as a flow layout of tags, with an empty-state view when nothing
 * matches. initData fills in the empty-state views and asks the presenter for up to 50 tags. The
 * presenter calls back into showTags, the only view-contract callback that acts here.
 */
package com.tordalio.fansclub.module.search;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.entity.SearchClubBean;
import com.tordalio.fansclub.entity.SearchInfoBean;
import com.tordalio.fansclub.entity.SearchTagsBean;
import com.tordalio.fansclub.entity.SearchUsersBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.tag.FlowTagLayout;

@SuppressLint("ValidFragment")
public class SearchTagsFragment extends BaseFragment implements SearchContract.SearchViewContract {
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ftl_search_tag)
    FlowTagLayout ftlSearchTag;
    /**
     * Static and shared by all instances, so whichever fragment was constructed last sets the
     * keyword every instance searches for.
     */
    private static String keyword;
    private int page;
    private int pageSize = 50;
    SearchContract.SearchPresenterContract presenter;
    TagFlowAdapter<TagsBean> adapter;

    @SuppressLint("ValidFragment")
    public SearchTagsFragment(String string) {
        keyword = string;
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_tags;
    }

    @Override
    protected void initData() {
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_search));
        // The empty-state image and text are set before the request, so they are ready whenever
        // showTags reveals them.
        tvNone.setText("未搜索到内容～");
        presenter = new SearchPresenter(this);
        presenter.searchTags(keyword, page, pageSize);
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
        // A new adapter is created and attached on every call, so each result replaces the earlier
        // tags instead of adding to them.
        adapter = new TagFlowAdapter<>(context);
        ftlSearchTag.setAdapter(adapter);
        // Visibility depends only on this response: an empty list shows llNone, and any tags hide
        // it.
        if (info.getList().size() == 0) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
        adapter.addAll(info.getList());
    }

    @Override
    public void showInfos(SearchInfoBean info) {

    }

    @Override
    public void showMsg(String msg) {

    }
}
