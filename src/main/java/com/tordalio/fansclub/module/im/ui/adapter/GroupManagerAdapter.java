/*
 * Lists team members for selection and adds one blank row after them. addMembers appends members
 * and reloads the current user's profile from preferences. Rows are compared against that profile,
 * so the user's own row shows no selector and ignores taps. Tapping any other row toggles that
 * member in a map keyed by out id, reports the new selected count to the listener and rebinds the
 * row. getSelectedMembers copies the map's values into a new list.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamMemberBean;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群管家Adapter
 */

public class GroupManagerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final String ownOutId;
    private List<TeamMemberBean.TeamMembersBean> members;
    /**
     * Keyed by member out id, so one member is held at most once; HashMap order is not the order
     * of taps.
     */
    private HashMap<String, TeamMemberBean.TeamMembersBean> selectedMembers;
    /**
     * Loaded in addMembers; binding dereferences it, and rows only exist once addMembers has
     * filled members.
     */
    private MineBean mineBean;

    private ResultCallback<Integer> selectListener;

    public GroupManagerAdapter(String ownOutId) {
        this.ownOutId = ownOutId;
        selectedMembers = new HashMap<>();
    }

    public void addMembers(List<TeamMemberBean.TeamMembersBean> members) {
        if (this.members == null) {
            this.members = new ArrayList<>();
        }
        // Appends rather than replaces, so passing the same page again adds its members a second
        // time.
        this.members.addAll(members);

        mineBean = (MineBean) PreferenceHelper.getObject("mineBean");

        notifyDataSetChanged();
    }

    public List<TeamMemberBean.TeamMembersBean> getMembers() {
        return members;
    }

    /**
     * Builds a fresh list on each call; null map values are skipped and the order follows key
     * iteration.
     */
    public List<TeamMemberBean.TeamMembersBean> getSelectedMembers() {
        List<TeamMemberBean.TeamMembersBean> members = new ArrayList<>();
        for (String key : selectedMembers.keySet()) {
            TeamMemberBean.TeamMembersBean member = selectedMembers.get(key);
            if (member != null) {
                members.add(member);
            }
        }
        return members;
    }

    //主要是因为末尾多一个空
    @Override
    public int getItemCount() {
        // Null members give 0 rows, an empty list gives just the blank row, and 3 members give 4
        // rows.
        return members == null ? 0 : members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is type 1, the blank layout; with 3 members that is position 3.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    public void setOnSelectChangedListener(ResultCallback<Integer> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(
                viewType == 0 ? R.layout.item_group_chat_manager : R.layout.item_group_chat_manager_empty,
                parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The blank row has no data, and going on would call members.get(size) and fail.
        if (getItemViewType(position) == 1) {
            return;
        }
        ImageView headImage = (ImageView) holder.findView(R.id.iv_header);
        ImageView sexImage = (ImageView) holder.findView(R.id.iv_sex);
        ImageView selectImage = (ImageView) holder.findView(R.id.iv_selected);
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView signText = (TextView) holder.findView(R.id.tv_sign);

        TeamMemberBean.TeamMembersBean member = members.get(position);
        holder.loadImage(headImage, member.getHeadImgSmall());

        nameText.setText(member.getUserName());
        signText.setText(member.getSignature());
        signText.setVisibility(TextUtils.isEmpty(member.getSignature()) ? View.GONE : View.VISIBLE);


        // Holders are recycled, so visibility is reset before the icon is chosen: 1 shows the boy
        // icon, 2 the girl icon, and any other value hides it.
        sexImage.setVisibility(View.VISIBLE);
        if (1 == member.getSex()) {
            sexImage.setImageResource(R.drawable.icon_boy);
        } else if (2 == member.getSex()) {
            sexImage.setImageResource(R.drawable.icon_girl);
        } else {
            sexImage.setVisibility(View.GONE);
        }

        // Read at bind time. The click below toggles based on this snapshot, and notifyItemChanged
        // rebinds the row so the next tap sees the new state.
        TeamMemberBean.TeamMembersBean selectMember = selectedMembers.get(member.getOutId());
        selectImage.setVisibility(mineBean.getOutId().equals(member.getOutId()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mineBean.getOutId().equals(member.getOutId())) {
                return;
            }
            if (selectMember != null) {
                selectedMembers.remove(member.getOutId());
            } else {
                selectedMembers.put(member.getOutId(), member);
            }

            if (selectListener != null) {
                selectListener.onSuccess(selectedMembers.size());
            }

            notifyItemChanged(position);
        });
    }

    /**
     * Only empties the map; neither the rows nor the select listener are told, so callers must
     * refresh them if needed.
     */
    public void clearSelection() {
        selectedMembers.clear();
    }
}
