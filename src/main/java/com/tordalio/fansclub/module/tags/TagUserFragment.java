/*
 * Lists the users of one tag with follow buttons in a pull-to-refresh, load-more recycler, using
 * the tag id from the arguments set by newInstance. initData sets up the empty-state picture and
 * text and attaches listener and callback classes that each take this fragment, then loads page 0.
 * Refresh clears everything and asks for page 0 through its own callback. loadData asks for the
 * current page through a page callback. The fields stay package-private for those classes.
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
import com.tordalio.fansclub.entity.TagUserBean;
import com.tordalio.fansclub.module.mine.attention.AttentionAdapter;
import com.draleno.corelib.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * The users of a tag, 10 a page, each with its follow button.
 */
public class TagUserFragment extends BaseFragment {
    LRecyclerView rvRecommend;
    LinearLayout llNone;
    AttentionAdapter adapter;
    TagUserBean tagBean;
    /**
     * Zero-based index of the next page to ask for. Only refresh resets it here; loadData sends it
     * unchanged.
     */
    int page = 0;
    private int tagId;

    public static TagUserFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        TagUserFragment fragment = new TagUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        // Throws when arguments are absent, which newInstance rules out.
        tagId = getArguments().getInt("tagId");
        rvRecommend = findView(R.id.rv_recommend);
        llNone = findView(R.id.ll_none);
        ImageView ivNone = findView(R.id.iv_none);
        TextView tvNone = findView(R.id.tv_none);
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_search));
        tvNone.setText("这个标签下还没有用户～");
        adapter = new AttentionAdapter(getContext());
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecommend.setAdapter(wrapper);
        wrapper.setOnItemClickListener(new TagUserItemClickListener(this));
        rvRecommend.setOnLoadMoreListener(new TagUserLoadMoreListener(this));
        // State is reset before the request, so items from an earlier load never mix with the
        // refreshed first page.
        rvRecommend.setOnRefreshListener(() -> {
            page = 0;
            adapter.clearItems();
            llNone.setVisibility(View.GONE);
            // Without this, the list would stay marked as ended after a previous last page, and
            // scrolling would not load again.
            rvRecommend.setNoMore(false);
            ClubRepository.getInstance().getTagUserList(tagId, page, 10, new TagUserRefreshCallback(this, null));
        });
        loadData();
    }

    final void loadData() {
        // Page size 10, matching the refresh request.
        ClubRepository.getInstance().getTagUserList(tagId, page, 10, new TagUserPageCallback(this, null));
    }
}
