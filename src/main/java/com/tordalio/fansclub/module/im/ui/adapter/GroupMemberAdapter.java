/*
 * Shows team members under two heading rows. Position 0 is the owner heading, position 1 is the
 * first member (shown as the owner), position 2 is the members heading, and the other members
 * follow. addMembers appends members and loads the current user's profile, which decides whether a
 * row offers private chat. Each member row shows a round avatar, sex icon, signature and shared
 * clubs. The chat button opens a chat with that user, and a tap on the row opens their profile
 * page.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamMemberBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊天信息Adapter
 *
 */

public class GroupMemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final String currentUserOutId;
    private final String ownerBadgeText;
    private List<TeamMemberBean.TeamMembersBean> members;
    private MineBean mineBean;

    public GroupMemberAdapter(String currentUserOutId, String ownerBadgeText) {
        this.currentUserOutId = currentUserOutId;
        this.ownerBadgeText = ownerBadgeText;
    }

    /**
     * Order matters: the first member overall is shown as the owner, so the owner must come first
     * in the list.
     */
    public void addMembers(List<TeamMemberBean.TeamMembersBean> members) {
        if (this.members == null) {
            this.members = new ArrayList<>();
        }
        this.members.addAll(members);

        mineBean = (MineBean) PreferenceHelper.getObject("mineBean");

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        //群主和成员各加一个标题行
        int size = members == null ? 0 : members.size();
        // Adds the owner heading, so 1 member gives 2 rows.
        if (size > 0) {
            size++;
        }
        // Adds the members heading once a second member exists, so 2 members give 4 rows and 5
        // members give 7.
        if (size > 2) {
            size++;
        }
        return size;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(
                viewType == 0 ? R.layout.item_group_chat_member : R.layout.item_group_chat_member_title,
                parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Position 0 is the owner heading and position 2 is the heading for the other members.
            holder.getTextView(R.id.tv_title).setText(position == 0 ? "群主" : "成员");
            return;
        }
        // Maps rows to members around the two headings: position 1 is index 0, position 3 is index
        // 1 and position 6 is index 4.
        int index = position > 2 ? position - 2 : position - 1;

        TeamMemberBean.TeamMembersBean member = members.get(index);
        ImageView headImage = (ImageView) holder.findView(R.id.iv_header);
        ImageView sexImage = (ImageView) holder.findView(R.id.iv_sex);
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView signText = (TextView) holder.findView(R.id.tv_sign);
        TextView clubText = (TextView) holder.findView(R.id.tv_club);
        TextView privateChatText = (TextView) holder.findView(R.id.tv_private_chat);

        Glide.with(holder.itemView.getContext())
                .load(member.getHeadImgSmall())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImage);
        View mcView = holder.findView(R.id.iv_mc);
        // The badge shows only on the owner row; holders are recycled, so it must be hidden again
        // on every other row.
        mcView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(ownerBadgeText)) {
            // Loaded on every member row whenever it is set, even where the view stays hidden.
            holder.loadImageUrl(R.id.iv_mc, ownerBadgeText);
        }

        nameText.setText(member.getUserName());
        signText.setText(member.getSignature());


        //设置俱乐部部数据
        if (member.getSameClubs() == null || member.getSameClubs().size() == 0) {
            clubText.setText("");
        } else {
            // Names are joined with 、 and none follows the last, so clubs A and B give 共同俱乐部: A、B.
            StringBuilder sb = new StringBuilder("共同俱乐部: ");
            List<TeamMemberBean.TeamMembersBean.SameClubsBean> clubsBeanList = member.getSameClubs();
            for (int i = 0; i < clubsBeanList.size(); i++) {
                String name = clubsBeanList.get(i).getClubName();
                sb.append(name);
                sb.append(i == clubsBeanList.size() - 1 ? "" : "、");
            }
            clubText.setText(sb);
        }

        signText.setVisibility(TextUtils.isEmpty(member.getSignature()) ? View.GONE : View.VISIBLE);
        // Visibility is reset first because holders are recycled: 1 is the boy icon, 2 the girl
        // icon, and any other value hides it.
        sexImage.setVisibility(View.VISIBLE);
        if (1 == member.getSex()) {
            sexImage.setImageResource(R.drawable.icon_boy);
        } else if (2 == member.getSex()) {
            sexImage.setImageResource(R.drawable.icon_girl);
        } else {
            sexImage.setVisibility(View.GONE);
        }

        // No private chat with yourself: the button is hidden when this row's out id matches the
        // stored profile's.
        privateChatText.setVisibility(mineBean.getOutId().equals(member.getOutId()) ? View.GONE : View.VISIBLE);
        privateChatText.setOnClickListener(v -> {
            NIMChatActivity.start(holder.itemView.getContext(), member.getUserId());
        });

        holder.itemView.setOnClickListener(v -> {
            // The profile page takes an int, so the user id is narrowed to int.
            PersonPageActivity.start(holder.itemView.getContext(), (int) member.getUserId());
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 2 are headings; with a single member, position 2 never exists.
        return position == 0 || position == 2 ? 1 : 0;
    }
}
