/*
 * Shows a fixed row of eight seat cards for a voice room, where each seat is either an empty card
 * with its 1-based number or a card with the seated user's avatar and sex icon. A seat is matched
 * to a user by comparing the user's position field with adapter position + 1, not by list index.
 * The user list is changed through addOrUpdateUser, removeUser, setUsers and clear, and each
 * redraws every card when it changes the list. The card height is computed once in the constructor
 * from the screen width.
 */
package com.tordalio.fansclub.view.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean.RoomChannelUserBean;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.ui.dialog.ChannelUserDialog;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.util.FontUtils;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :语音麦上人数
 */
public class MemberCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Seated users, null until the first add or setUsers and again after clear; list order does
     * not decide which card shows a user.
     */
    private List<RoomChannelUserBean> channelUsers;
    private int itemHeight;
    /**
     * The card click listener is attached only while this is false.
     */
    private boolean clickable;
    /**
     * Passed to ChannelUserDialog on click; the listener reads this field when the click happens,
     * so a later setTeamInfo also affects cards that are already bound.
     */
    private String teamId;
    private boolean fromTeam;

    public MemberCardAdapter(Context context, int screenWidth) {
        // Height is (screenWidth - wdp40) / 4 - wdp10, giving four cards per row less a margin;
        // for example, with width 1080 and the dimensions at 120 and 30 px, (1080 - 120) / 4 - 30
        // = 210.
        itemHeight = screenWidth - context.getResources().getDimensionPixelOffset(R.dimen.wdp40);
        itemHeight = itemHeight / 4;
        itemHeight -= context.getResources().getDimensionPixelOffset(R.dimen.wdp10);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Returns 0 while the list is null, such as before the first setUsers or after clear.
     */
    int getMemberCount() {
        return channelUsers == null ? 0 : channelUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means an occupied seat and 0 an empty one; a linear scan looks for a user whose
        // 1-based position equals position + 1, so card 0 matches position 1.
        int viewType = 0;
        if (channelUsers != null && channelUsers.size() != 0) {
            for (int i = 0; i < channelUsers.size(); i++) {
                if (channelUsers.get(i).getPosition() == position + 1) {
                    viewType = 1;
                    break;
                }
            }
        }
        return viewType;
    }

    public void setTeamInfo(String teamId, boolean fromTeam) {
        this.teamId = teamId;
        this.fromTeam = fromTeam;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Empty seat layout; its number label is given the black font once, at creation.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_card_none_member, parent, false);
            TextView tvPosition = (TextView) view.findViewById(R.id.tv_position);
            FontUtils.setBlackFont(tvPosition);
        } else {
            view = inflater.inflate(R.layout.item_card_member, parent, false);
        }
        // Every card gets the computed height, whatever height its layout declares.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = itemHeight;
        }
        return new BaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    public void addOrUpdateUser(NIMAudioMsg msg) {
        // Created lazily so the first incoming message works before setUsers has run.
        if (channelUsers == null) {
            channelUsers = new ArrayList<>();
        }
        // 查询是否有对应数据
        int updateIndex = -1;
        // An entry matches when it has the same outId (case-insensitive) or holds the same seat,
        // so a user changing seats or a new user taking an occupied seat replaces that entry; only
        // the first match is replaced.
        for (int j = 0; j < channelUsers.size(); j++) {
            RoomChannelUserBean channelUser = channelUsers.get(j);
            if (channelUser.getOutId().equalsIgnoreCase(msg.getOutId())
                    || channelUser.getPosition() == msg.getPosition()) {
                updateIndex = j;
                break;
            }
        }
        // A new bean is built from the message, so fields the message does not carry are not kept
        // from the replaced entry, and mute is always set to 1.
        RoomChannelUserBean channelUser = new RoomChannelUserBean();
        channelUser.setUserId(msg.getUserId());
        channelUser.setHeadImg(msg.getHeadImg());
        channelUser.setHeadImgSmall(msg.getHeadImgSmall());
        channelUser.setMute(1);
        channelUser.setPosition(msg.getPosition());
        channelUser.setSex(msg.getSex());
        channelUser.setOutId(msg.getOutId());

        // Replacing in place keeps the other entries' order; an unmatched user is appended.
        if (updateIndex >= 0) {
            channelUsers.set(updateIndex, channelUser);
        } else {
            channelUsers.add(channelUser);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除用户
     */
    public void removeUser(String outId) {
        if (channelUsers == null) {
            return;
        }
        // Only the first entry with a matching outId (case-insensitive) is removed; the break
        // right after remove is required, since continuing a for-each over a modified ArrayList
        // throws ConcurrentModificationException; nothing is redrawn when no entry matches.
        for (RoomChannelUserBean user : channelUsers) {
            if (user.getOutId().equalsIgnoreCase(outId)) {
                channelUsers.remove(user);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 设置全部用户
     */
    public void setUsers(List<RoomChannelUserBean> users) {
        // Null is ignored and keeps the current list; otherwise the users are copied so later adds
        // and removes do not touch the caller's list.
        if (users == null) {
            return;
        }
        channelUsers = new ArrayList<>(users);
        notifyDataSetChanged();
    }

    public void clear() {
        // With a null list every card binds as an empty seat.
        channelUsers = null;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // Shows the 1-based seat number, e.g. "3" for position 2.
            holder.setText(R.id.tv_position, String.valueOf(position + 1));
            return;
        }
        RoomChannelUserBean user = null;
        //查找对应的user
        for (int i = 0; i < channelUsers.size(); i++) {
            if (channelUsers.get(i).getPosition() == position + 1) {
                user = channelUsers.get(i);
                break;
            }
        }
        if (user == null) {
            return;
        }
        holder.setImageUrl(R.id.iv_header, user.getHeadImgSmall());
        // Sex 1 selects the man icon; any other value selects the woman icon.
        holder.setImageResource(R.id.iv_sex, user.getSex() == 1 ? R.drawable.ic_card_sex_man : R.drawable.ic_card_sex_woman);
        if (!clickable) {
            // Copied to a local because user is reassigned in the loop and so cannot be captured
            // by the lambda.
            RoomChannelUserBean clickedUser = user;
            holder.setItemClickListener(view -> {
                // A click on the current IM account's own card opens its person page with the id
                // from the stored "mineBean" profile; any other card opens a user dialog for that
                // outId.
                if (clickedUser.getOutId().equals(IMCore.getInstance().getAccount())) {
                    MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
                    PersonPageActivity.start(holder.getContext(), mineBean.getId());
                } else {
                    new ChannelUserDialog(holder.getContext())
                            .setUserId(clickedUser.getOutId())
                            .setTeamAndAdmin(teamId, fromTeam)
                            .show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always eight cards, so users whose position is outside 1 to 8 are never shown.
        return 8;
    }

}
