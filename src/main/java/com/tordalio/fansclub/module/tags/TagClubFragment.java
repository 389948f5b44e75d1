/*
 * Lists the clubs of one tag in a pull-to-refresh, load-more recycler. The tag id comes from the
 * arguments set by newInstance. initData wires the views, the empty-state picture and text, and
 * listener and callback classes that each take this fragment, then loads the first page. Refresh
 * resets the state and requests page 0 with a refresh callback. loadData requests the current page
 * with a page callback. The package-private fields let those classes in this package reach the
 * list, adapter, counter and empty view.
 */
package com.tordalio.fansclub.module.tags;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TagClubBean;
import com.tordalio.fansclub.module.search.ClubListAdapter;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * The clubs of a tag, 20 a page, each with its join toggle.
 */
public class TagClubFragment extends BaseFragment {
    LRecyclerView rvRecommend;
    LinearLayout llNone;
    ClubListAdapter adapter;
    TagClubBean tagBean;
    /**
     * Zero-based page index sent with each request. Refresh sets it back to 0, and loadData sends
     * whatever it holds, so advancing it happens outside this class.
     */
    int page = 0;
    private int tagId;

    public static TagClubFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        TagClubFragment fragment = new TagClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        // getArguments() is null for a fragment not made through newInstance, and this line would
        // then throw.
        tagId = getArguments().getInt("tagId");
        rvRecommend = findView(R.id.rv_recommend);
        llNone = findView(R.id.ll_none);
        ImageView ivNone = findView(R.id.iv_none);
        TextView tvNone = findView(R.id.tv_none);
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_club));
        tvNone.setText("这个标签下还没有俱乐部～");
        adapter = new ClubListAdapter(getContext());
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecommend.setAdapter(wrapper);
        wrapper.setOnItemClickListener(new TagClubItemClickListener(this));
        rvRecommend.setOnLoadMoreListener(new TagClubLoadMoreListener(this));
        // Counter, items, empty view and no-more flag are reset before the request is sent, so the
        // reply fills a clean list.
        rvRecommend.setOnRefreshListener(() -> {
            page = 0;
            adapter.clearItems();
            llNone.setVisibility(View.GONE);
            // Re-enables load-more after an earlier pass reached the last page.
            rvRecommend.setNoMore(false);
            ClubRepository.getInstance().getTagClubList(tagId, page, 20, new TagClubRefreshCallback(this, null));
        });
        loadData();
    }

    final void loadData() {
        // Uses the same page size, 20, as the refresh request.
        ClubRepository.getInstance().getTagClubList(tagId, page, 20, new TagClubPageCallback(this, null));
    }
}
