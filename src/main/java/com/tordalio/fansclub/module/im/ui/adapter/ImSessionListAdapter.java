/*
 * Binds recent chat sessions into rows that show a message preview, the time, an unread badge and
 * an official mark. The preview label comes from a fixed chain of checks on message type and
 * attachment. Avatar and name load asynchronously through IMCore into a UserInfoCallback, which
 * drops results for a holder that has since been rebound. A tap opens the chat and, 500 ms later,
 * posts a SessionChangeEvent with the row position. A long press offers a single action that
 * deletes the contact's P2P recent session through IMCore with an EmptyCallback.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.BaseRecyclerAdapter;
import com.tordalio.fansclub.entity.NIMSystemMsg;
import com.tordalio.fansclub.entity.SessionListBean;
import com.tordalio.fansclub.event.SessionChangeEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMGroupChangedMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinGroupMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMRoomInfoUpdateMsg;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.util.EmojiUtils;
import com.tordalio.fansclub.util.FontUtils;
import com.draleno.corelib.util.DateUtil;
import com.draleno.corelib.util.PrefsUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ImSessionListAdapter extends BaseRecyclerAdapter<SessionListBean> {
    /**
     * Contact ids marked official. They are read once, at construction, from preferences with an
     * empty set as the default, so later changes to that preference are not seen here.
     */
    private Set<String> officialUserIds;

    public ImSessionListAdapter() {
        officialUserIds = PrefsUtil.get("official_user_out_ids_key", new LinkedHashSet<String>());
    }

    public List<SessionListBean> getSessions() {
        // Returns the adapter's own items list rather than a copy, so changing it changes what the
        // adapter holds.
        return items;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_im_list;
    }

    @Override
    public long getItemId(int position) {
        // Position 0 always gets id 0; any other position p uses the hash code of items[p - 1],
        // widened to long.
        return position == 0 ? 0 : items.get(position - 1).hashCode();

    }

    @Override
    protected void bindItem(@NotNull BaseViewHolder holder, int position, SessionListBean item) {
        SessionListBean mSessionBean = item;
        ImageView civImListHead;
        TextView tvImListTime;
        TextView tvImListName;
        TextView tvImListExplain;
        TextView tvImListNoreadNum;

        civImListHead = (ImageView) holder.findView(R.id.civ_im_list_head);
        tvImListTime = (TextView) holder.findView(R.id.tv_im_list_time);
        tvImListName = (TextView) holder.findView(R.id.tv_im_list_name);
        tvImListExplain = (TextView) holder.findView(R.id.tv_im_list_explain);
        tvImListNoreadNum = (TextView) holder.findView(R.id.tv_im_list_noread_num);
        FontUtils.setDefaultFont(tvImListNoreadNum);

        View ivOfficial = holder.findView(R.id.iv_official);
        ivOfficial.setVisibility(officialUserIds.contains(mSessionBean.getContactId()) ? View.VISIBLE : View.GONE);

        // The checks run in order and the first match wins. A custom NIMImageMsg must be caught
        // before the system-message list, and an emoticon-only text before the plain-text case.
        if (mSessionBean.getMsgType() == MsgTypeEnum.custom &&
                mSessionBean.getAttachment() instanceof NIMImageMsg) {
            tvImListExplain.setText("[表情]");
        } else if (mSessionBean.getMsgType() == MsgTypeEnum.image) {
            tvImListExplain.setText("[图片]");
        } else if (mSessionBean.getMsgType() == MsgTypeEnum.text && EmojiUtils.isEmoticon(mSessionBean.getContent())) {
            tvImListExplain.setText("[表情]");
        } else if (mSessionBean.getMsgType() != MsgTypeEnum.text && (mSessionBean.getAttachment() == null ||
                mSessionBean.getAttachment() instanceof NIMAudioMsg ||
                mSessionBean.getAttachment() instanceof NIMSystemMsg ||
                mSessionBean.getAttachment() instanceof NIMInviteJoinGroupMsg ||
                mSessionBean.getAttachment() instanceof MemberChangeAttachment ||
                mSessionBean.getAttachment() instanceof UpdateTeamAttachment ||
                mSessionBean.getAttachment() instanceof LeaveTeamAttachment ||
                mSessionBean.getAttachment() instanceof NIMGroupChangedMsg ||
                mSessionBean.getAttachment() instanceof NIMInviteJoinChatRoomMsg ||
                mSessionBean.getAttachment() instanceof NIMRoomInfoUpdateMsg ||
                mSessionBean.getAttachment() instanceof NIMInviteJoinMsg)) {
            // Any non-text message with no attachment, or with one of the listed attachment types,
            // shows the system label; for example, a non-text message whose attachment is null.
            tvImListExplain.setText("[系统消息]");
        } else if (mSessionBean.getMsgType() == MsgTypeEnum.text) {
                tvImListExplain.setText(mSessionBean.getContent());
        } else {
            // Reached only by non-text messages whose attachment is outside the listed types, such
            // as a custom message of a type not named above.
            tvImListExplain.setText("[未知消息]");
        }

        String contactId = mSessionBean.getContactId();

        tvImListTime.setText(DateUtil.formatTime(new Date(mSessionBean.getTime())));
        if (mSessionBean.getUnreadCount() == 0) {
            tvImListNoreadNum.setVisibility(View.INVISIBLE);
        } else {
            tvImListNoreadNum.setVisibility(View.VISIBLE);
            // Counts above 99 show 99+, so 150 gives 99+ and 42 gives 42.
            tvImListNoreadNum.setText(String.valueOf(mSessionBean.getUnreadCount() > 99 ? "99+" : mSessionBean.getUnreadCount()));
        }
        // The callback's constructor tags the name view with itself, so once this holder is
        // rebound, the earlier callback's result is ignored.
        IMCore.getInstance().getUserInfo(contactId, new UserInfoCallback(this, holder, civImListHead, tvImListName));
        holder.setItemClickListener(v -> {
            NIMChatActivity.start(holder.getContext(), mSessionBean.getContactId(), false);
            // Posted 500 ms after the chat starts, carrying the position captured when this row
            // was bound.
            holder.itemView.postDelayed(() -> EventBus.getDefault().post(new SessionChangeEvent(position)), 500);
        });

        holder.setItemLongClick(v -> {
            // No team is involved for a session row, so null is passed.
            showRemoveDialog(holder.itemView, null, mSessionBean, position);
        });
    }

    /**
     * Only the session is used: the dialog's single item deletes that session's recent contact,
     * and items is not changed here.
     */
    private void showRemoveDialog(View itemView, Team team, SessionListBean mSessionBean, int position) {
        final Context context = itemView.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setItems(new String[]{"移除会话"}, (dialog, which) -> {
            IMCore.getInstance().deleteP2PRecentContact(mSessionBean.getContactId(), new EmptyCallback(ImSessionListAdapter.this));
        });

        builder.show();
    }

}
