/*
 * Splits a session's emoticons into pages of ten, one row per page; each row holds its own
 * ExpressionChildAdapter in a five-column grid. Pages are cut from the shared list on bind, so any
 * change to the list must be followed by notifyDataSetChanged to hand out fresh slices.
 */
package com.tordalio.fansclub.module.im.ui.emoticon;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ExpressionGroupAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<EmoticonImgBean> emoticons;
    private final SessionTypeEnum sessionType;
    private final String sessionId;

    public ExpressionGroupAdapter(SessionTypeEnum sessionType, String sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }

    public void setEmoticons(List<EmoticonImgBean> emoticons) {
        this.emoticons = emoticons;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return emoticons == null || emoticons.size() == 0;
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole pages: 23 emoticons give 2 + 1 = 3 pages, 20 give 2, and none give 0.
        int count = getEmoticonCount();
        int small = count / 10;
        return count % 10 > 0 ? small + 1 : small;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_expression_father, parent, false));
        RecyclerView vRecycler = (RecyclerView) holder.findView(R.id.rv_child);
        vRecycler.setLayoutManager(new GridLayoutManager(holder.getContext(), 5));
        // Each page row builds its child adapter once; binding only swaps the child's list.
        vRecycler.setAdapter(new ExpressionChildAdapter(sessionType, sessionId));
        return holder;
    }

    public void addEmoticon(EmoticonImgBean emoticon) {
        if (emoticons == null) {
            emoticons = new ArrayList<>();
        }
        // New emoticons go to the front, which shifts every later emoticon one slot and so changes
        // every page.
        emoticons.add(0, emoticon);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecyclerView rvChild = (RecyclerView) holder.findView(R.id.rv_child);
        ExpressionChildAdapter adapter = (ExpressionChildAdapter) rvChild.getAdapter();
        // The page end is clamped to the list end: page 2 of 23 emoticons takes subList(20, 23).
        int toIndex = (position + 1) * 10;
        int emoticonCount = getEmoticonCount();
        int endIndex = toIndex > emoticonCount ? emoticonCount : toIndex;
        // subList returns a view backed by emoticons, not a copy.
        adapter.setEmoticons(emoticons.subList(position * 10, endIndex));
    }

    public int getEmoticonCount() {
        return emoticons == null ? 0 : emoticons.size();
    }
}
