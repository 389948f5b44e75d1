/*
 * Binds one friend row of a recycler list: avatar, name, signature, a sex icon, and two click
 * targets that open either a chat or the person's page.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.BaseRecyclerAdapter;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

import org.jetbrains.annotations.NotNull;

public class FriendViewBinder extends BaseRecyclerAdapter<UserInfoBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_friend;
    }

    @Override
    protected void bindItem(@NotNull BaseViewHolder helper, int position, UserInfoBean item) {
        helper.loadImage(helper.getImageView(R.id.iv_header), item.getHeadImgSmall());
        helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_desc, item.getSignature());

        ImageView ivSex = (ImageView) helper.findView(R.id.iv_sex);
        // A sex of 0 or below hides the icon; 1 shows the boy icon and 2 the girl icon.
        if (item.getSex() > 0) {
            ivSex.setVisibility(View.VISIBLE);
            if (1 == item.getSex()) {
                ivSex.setImageResource(R.drawable.icon_boy);
            } else if (2 == item.getSex()) {
                ivSex.setImageResource(R.drawable.icon_girl);
            }
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // Chat opens with the user's out id, while the row click opens the profile by user id, so
        // the bean needs both ids.
        helper.setClickListener(R.id.tv_chat, v -> NIMChatActivity.start(helper.getContext(), item.getOutId()));
        helper.setItemClickListener(v -> PersonPageActivity.start(helper.getContext(), item.getUserId()));
    }

}
