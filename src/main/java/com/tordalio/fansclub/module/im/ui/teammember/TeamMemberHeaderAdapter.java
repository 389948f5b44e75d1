/*
 * Shows as many member avatars as fit across the given RecyclerView, one per 30dp. When there are
 * more members than slots, the last slot shows a default avatar instead of a member.
 */
package com.tordalio.fansclub.module.im.ui.teammember;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TeamMemberBean;

import java.util.List;

public class TeamMemberHeaderAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private List<TeamMemberBean.TeamMembersBean> members;
    private int memberCount;
    private int maxVisibleCount;
    private boolean hasMore;

    /**
     * Must be called after the RecyclerView is laid out: a width of 0 makes maxVisibleCount 0, so
     * no items show. A null list is ignored and the old data is kept.
     */
    public void setMembers(RecyclerView recyclerView, List<TeamMemberBean.TeamMembersBean> members, int memberCount) {
        if (members == null) {
            return;
        }
        this.members = members;
        this.memberCount = memberCount;
        int widthSP = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F);
        // e.g. a view 1080px wide at 3x density gives 1080 / 90 = 12 slots.
        this.maxVisibleCount = recyclerView.getWidth() / widthSP;
        this.hasMore = memberCount > maxVisibleCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The smaller of slots and members: with 12 slots, 40 members show 12 and 5 members show
        // 5.
        return maxVisibleCount > memberCount ? memberCount : maxVisibleCount;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_group_chat_member_header, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        if (hasMore && position == getItemCount() - 1) {
            holder.loadImage(holder.getImageView(R.id.iv_header), R.drawable.icon_def_head);
        } else {
            // memberCount may be larger than the list, so a position past the end of the list
            // leaves the view as it was.
            if (members.size() <= position) {
                return;
            }
            TeamMemberBean.TeamMembersBean bean = members.get(position);
            String headImgSmall = bean.getHeadImgSmall();
            if(TextUtils.isEmpty(headImgSmall)){
                holder.loadImage(holder.getImageView(R.id.iv_header), R.drawable.icon_default_head);
            }else {
                holder.loadImage(R.id.iv_header, bean.getHeadImgSmall());
            }

        }

    }
}
