/*
 * Binds each friend record of a paged list into an item row: avatar, name, signature, sex icon, an
 * online dot and two action buttons. The watch button appears only when the record carries a
 * non-zero room id, and it opens a room preview dialog. The private-message button opens a chat,
 * unless the cached profile lacks a phone number; in that case it sends the user to phone binding
 * first. The rows read the base adapter's items list, which FriendCallback fills page by page.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;

public class FriendAdapter extends BaseRecyclerAdapter<FriendBean.UsersBean> {
    public FriendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // The record for this row is looked up by adapter position. Each listener below captures
        // this record, not the position.
        FriendBean.UsersBean item = items.get(position);
        ImageView headImg = (ImageView) holder.findView(R.id.iv_item_friend_head);
        TextView userName = (TextView) holder.findView(R.id.tv_item_friend_name);
        TextView signature = (TextView) holder.findView(R.id.tv_item_friend_explain);
        ImageView sex = (ImageView) holder.findView(R.id.iv_item_friend_sex);
        ShadowRelativeLayout shadowRelativeLayout = (ShadowRelativeLayout) holder.findView(R.id.srl_item_friend_red);
        TextView reds = (TextView) holder.findView(R.id.tv_item_friend_red);
        TextView private_message = (TextView) holder.findView(R.id.tv_item_friend_gray);
        View v_is_online = holder.findView(R.id.v_is_online);
        // Only an isOnline value of exactly 1 counts as online. Any other value, including 0, gets
        // the gray dot.
        if (item.getIsOnline() == 1) {
            v_is_online.setBackground(context.getDrawable(R.drawable.circle_green));
        } else {
            v_is_online.setBackground(context.getDrawable(R.drawable.circle_gray));
        }
        // A room id of 0 means the friend is in no room. The watch button is then GONE, so it
        // takes no space in the row.
        if (item.getRoomId() != 0) {
            shadowRelativeLayout.setVisibility(View.VISIBLE);
            reds.setText("围观");
        } else {
            shadowRelativeLayout.setVisibility(View.GONE);
        }
        private_message.setText("私信");
        // The chat is opened with the friend's user id, outId turned into a string by
        // concatenation, and the friend's name.
        private_message.setOnClickListener(v -> {
            MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
            // A null cached profile skips the check and goes straight to chat. Only a present
            // profile whose phone is null or empty is sent to BindPhoneActivity with "from" set to
            // "notBind".
            if (mineBean != null && TextUtils.isEmpty(mineBean.getPhone())) {
                Intent intent = new Intent();
                intent.putExtra("from", "notBind");
                intent.setClass(context, BindPhoneActivity.class);
                context.startActivity(intent);
            } else
                NIMChatActivity.start(context, item.getUserId(), item.getOutId() + "", item.getUserName(), true);
        });
        // The room id is passed as text, e.g. 1203 becomes "1203", along with the friend's name
        // and small avatar as invite details.
        holder.setDebouncedClickListener(shadowRelativeLayout, v -> new RoomPreviewDialog(context, String.valueOf(item.getRoomId()))
                .setInviteInfo(item.getUserName(), item.getHeadImgSmall())
                .markParticipating().show());
        // Sex codes: 1 shows the boy icon and 2 the girl icon. Vector-from-resources support is
        // switched on globally, but only on the boy branch.
        if (1 == item.getSex()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            sex.setImageResource(R.drawable.icon_boy);
        } else if (2 == item.getSex()) {
            sex.setImageResource(R.drawable.icon_girl);
        } else {
            // Any value other than 1 or 2 hides the icon instead of showing a default.
            sex.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().loadImage(item.getHeadImgSmall(), headImg);
        userName.setText(item.getUserName());
        signature.setText(item.getSignature());
    }
}
