/*
 * Shows a fixed grid of eight numbered seats for a chat room's voice channel, filling each seat
 * with the member whose position matches it and a numbered placeholder otherwise. The member list
 * is set whole through setUsers or changed one entry at a time by upsertUser, setMute, removeUser
 * and updateSpeaking, each of which ends in a full refresh. Binding works back from the seat to
 * the member by scanning the list for a position equal to the seat index plus one, so list order
 * does not matter. Taps open either the signed-in user's own page or a member dialog, and long
 * presses on other members are posted as events.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.ChannelUserEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.ui.dialog.ChannelUserDialog;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.util.FontUtils;
import com.draleno.corelib.util.PreferenceHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomMemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<RoomBean.RoomChannelUserBean> users;
    private final String roomId;
    private int itemWidth;
    /**
     * Passed on unchanged to the member dialog opened from a tap.
     */
    private final boolean isAdmin;

    /**
     * Cell height is a quarter of the given width less the wdp20 offset; for a width of 1080 the
     * quarter is 270, from which that offset is subtracted.
     */
    public RoomMemberAdapter(Context context, int width, String roomId, boolean isAdmin) {
        itemWidth = width / 4;
        itemWidth -= context.getResources().getDimensionPixelOffset(R.dimen.wdp20);
        this.roomId = roomId;
        this.isAdmin = isAdmin;
    }

    /**
     * Keeps the caller's list as it is; later upsert, mute and remove calls change that same list.
     */
    public void setUsers(List<RoomBean.RoomChannelUserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Matches by exact id and stops at the first match; when the flag already holds the reported
     * value it returns without a refresh, so repeated speaking reports do not redraw the grid.
     */
    public void updateSpeaking(String uuid, boolean speaking) {
        if (users != null && users.size() > 0) {
            for (RoomBean.RoomChannelUserBean user : users) {
                if (user.getOutId().equals(uuid)) {
                    if (user.isSpeaking == speaking) break;
                    user.isSpeaking = speaking;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    // 1 when a user sits at this seat (positions are 1-based), otherwise 0
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (users == null || users.size() == 0) return type;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getPosition() == position + 1) {
                type = 1;
                break;
            }
        }
        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Empty seat: its number label gets the black font once here, and its text is set on bind.
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.item_chat_room_none_members, parent, false);
            TextView tvPosition = itemView.findViewById(R.id.tv_position);
            FontUtils.setBlackFont(tvPosition);
        } else {
            itemView = inflater.inflate(R.layout.item_chat_room_members, parent, false);
        }
        if (itemView != null) {
            // Every cell, empty or not, gets the same height worked out in the constructor.
            itemView.getLayoutParams().height = itemWidth;
        }
        return new BaseViewHolder(itemView);
    }

    // Replaces the user with the same id or seat, or appends a new one
    @SuppressLint("CheckResult")
    public void upsertUser(NIMAudioMsg msg) {
        if (users == null) {
            users = new ArrayList<>();
        }

        // The list is searched and changed on the main thread, the same thread that binds from
        // it, and the adapter is refreshed again once the change has been made.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            int userIndex = -1;
            for (int i = 0; i < users.size(); i++) {
                RoomBean.RoomChannelUserBean user = users.get(i);
                // Either the id, ignoring case, or the seat counts as a match, and only the first
                // one found is replaced; for example, a message for a new id at seat 2, where
                // another member sits, overwrites that member.
                if (user.getOutId().equalsIgnoreCase(msg.getOutId()) || user.getPosition() == msg.getPosition()) {
                    userIndex = i;
                    break;
                }
            }

            // A fresh bean is built rather than the old one updated, so mute goes back to 0 and
            // the speaking flag starts at its default.
            RoomBean.RoomChannelUserBean user = new RoomBean.RoomChannelUserBean();
            user.setUserId(msg.getUserId());
            user.setHeadImg(msg.getHeadImg());
            user.setHeadImgSmall(msg.getHeadImgSmall());
            user.setMute(0);
            user.setUserName(msg.getName());
            user.setPosition(msg.getPosition());
            user.setSex(msg.getSex());
            user.setOutId(msg.getOutId());
            if (userIndex >= 0) {
                users.set(userIndex, user);
            } else {
                users.add(user);
            }
            // The value 0 is what the subscriber checks for before refreshing.
            emitter.onNext(0);
            emitter.onComplete();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (integer == 0) {
                notifyDataSetChanged();
            }
        });
        // This refresh runs right away, before the posted change has happened, so it redraws
        // the old list; the refresh in the subscriber shows the new one.
        notifyDataSetChanged();
    }

    public int getUserCount() {
        // Returns 0 before any list exists.
        return users == null ? 0 : users.size();
    }

    public void setMute(String uuid, boolean muted) {
        for (RoomBean.RoomChannelUserBean user : users) {
            if (user.getOutId().equalsIgnoreCase(uuid)) {
                // Mute is stored as 1 or 0; on bind a value of 1 swaps the speaking icon for the
                // sex icon.
                user.setMute(muted ? 1 : 0);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeUser(String uuid) {
        for (RoomBean.RoomChannelUserBean user : users) {
            if (user.getOutId().equalsIgnoreCase(uuid)) {
                // The break right after removing stops the loop from carrying on over the changed
                // list.
                users.remove(user);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Seats are numbered from 1, so position 0 shows "1".
            holder.setText(R.id.tv_position, String.valueOf(position + 1));
        } else {
            int userIndex = -1;
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getPosition() == position + 1) {
                    userIndex = i;
                    break;
                }
            }
            // A seat with no member at bind time returns here without setting anything, so the
            // cell keeps whatever it showed before.
            if (userIndex < 0) return;
            RoomBean.RoomChannelUserBean user = users.get(userIndex);
            holder.setImageUrl(R.id.iv_header, user.getHeadImgSmall());
            View background = holder.findView(R.id.fl_action);
            // A sex value of 1 picks the blue background and man icon; any other value picks pink
            // and woman.
            background.setBackgroundResource(user.getSex() == 1 ? R.drawable.shape_group_bg_blue : R.drawable.shape_group_bg_pink);
            if (user.getMute() == 1) {
                holder.getImageView(R.id.iv_action).setImageResource(user.getSex() == 1 ? R.drawable.ic_sex_man_23 : R.drawable.ic_sex_woman_23);
            } else {
                holder.getImageView(R.id.iv_action).setImageResource(user.isSpeaking ? R.drawable.ic_speaking_23 : R.drawable.ic_not_speaking_23);
            }

            holder.setItemClickListener(v -> {
                // The signed-in account opens its own page using the profile id read from
                // preferences under "mineBean"; any other member opens a dialog for this room with
                // the admin flag.
                if (user.getOutId().equals(IMCore.getInstance().getAccount())) {
                    MineBean bean= (MineBean) PreferenceHelper.getObject("mineBean");
                    PersonPageActivity.start(holder.getContext(),bean.getId());
                } else {
                    new ChannelUserDialog(holder.getContext())
                            .setUserId(user.getOutId())
                            .setTeamAndAdmin(roomId, isAdmin)
                            .show();
                }
            });

            holder.setItemLongClick(v -> {
                // A long press does nothing on the signed-in user's own seat.
                if (!user.getOutId().equals(IMCore.getInstance().getAccount())) {
                    EventBus.getDefault().post(new ChannelUserEvent(user));
                }
            });
        }
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller show up after the
     * next refresh.
     */
    public List<RoomBean.RoomChannelUserBean> getUsers() {
        return users;
    }

    @Override
    public int getItemCount() {
        // The grid always has eight seats; a member whose position is outside 1 to 8 is never
        // shown.
        return 8;
    }
}
