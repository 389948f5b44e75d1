/*
 * Puts one header row, holding a horizontal strip of category tags, above the team list and moves
 * every team down by one position. The strip is set up only the first time the header is bound.
 * The chosen tag lives in the outer selectedTag field, which the inner tag adapter both reads and
 * writes. Tapping a different tag updates that field, redraws the strip and posts the tag text on
 * the default EventBus.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.event.KeyEvent2;

import org.greenrobot.eventbus.EventBus;

public class FindAllGroupHeader extends TeamListAdapter {
    private String selectedTag;

    @Override
    public int getTeamCount() {
        // One extra row for the header, so 5 teams give 6 rows.
        return countTeams() + 1;
    }

    @Override
    protected int getTeamPosition(int position) {
        // Undoes the header offset, so adapter position 3 is team index 2.
        return position - 1;
    }

    @Override
    public int getViewTypeAt(int position) {
        // Only position 0 is the header type; every other row keeps the type the base class gives
        // it.
        return position == 0 ? 1 : super.getViewTypeAt(position);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent, int type) {
        return inflater.inflate(R.layout.item_find_all_group_header, parent, false);
    }

    @Override
    protected void bindHeader(BaseViewHolder holder, int position, int type) {
        RecyclerView rvTags = (RecyclerView) holder.findView(R.id.rv_tags);
        // The header can be bound more than once; setting up only the first time keeps a single
        // tag adapter and stops another spacing decoration from stacking up on each bind.
        if (rvTags.getAdapter() == null) {
            rvTags.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvTags.setAdapter(new TagAdapter(holder.getContext()));
            rvTags.addItemDecoration(new ItemSpacingDecoration(this, holder));
        }
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    private class TagAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private String[] tags = new String[]{"推荐", "连麦", "交友", "闲聊", "吐槽", "游戏"};


        TagAdapter(Context context) {

        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView tvTag = holder.getTextView(R.id.tv_tag);

            tvTag.setText(tags[position]);

            // && binds tighter than ||, so the first tag counts as selected while selectedTag is
            // null or empty; otherwise only the tag with equal text is selected.
            boolean isSelected = position == 0 && TextUtils.isEmpty(selectedTag) || tags[position].equals(selectedTag);
            if (isSelected) {
                tvTag.setBackgroundResource(R.drawable.shape_find_all_group_tag_bg_selected);
                tvTag.setTextColor(Color.WHITE);
            } else {
                tvTag.setBackgroundResource(R.drawable.shape_find_all_group_tag_bg_unselect);
                tvTag.setTextColor(Color.parseColor("#2A2C3A"));
            }
            holder.setItemClickListener(v -> {
                // isSelected is fixed at bind time, so tapping the highlighted tag posts nothing.
                if (isSelected) return;
                // The rebind this schedules runs after the handler returns, so the rows see the
                // new selectedTag assigned below.
                notifyDataSetChanged();

                selectedTag = tags[position];

                EventBus.getDefault().post(new KeyEvent2(selectedTag));
            });
        }

        @Override
        public int getItemCount() {
            return tags.length;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_all_group_tag, parent, false);
            return new BaseViewHolder(itemView);
        }
    }
}
