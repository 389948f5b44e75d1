/*
 * Renders each user as an item_friend row: avatar, name, signature, a sex icon, an online dot and
 * a follow button. Rows the current user does not follow yet show the button. Tapping it sends a
 * follow request through ClubRepository, and FollowCallback hides the button and updates that
 * row's UsersBean once the request succeeds.
 */
package com.tordalio.fansclub.module.mine.attention;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.imageloader.ImageLoader2;

public class AttentionAdapter extends BaseRecyclerAdapter<UsersBean>{

    public AttentionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int i) {
        UsersBean bean = items.get(i);
        ImageView ivHead = (ImageView)baseViewHolder.findView(R.id.iv_item_friend_head);
        TextView tvName = (TextView)baseViewHolder.findView(R.id.tv_item_friend_name);
        TextView tvExp = (TextView)baseViewHolder.findView(R.id.tv_item_friend_explain);
        ImageView ivSex = (ImageView)baseViewHolder.findView(R.id.iv_item_friend_sex);
        ShadowRelativeLayout layout = (ShadowRelativeLayout)baseViewHolder.findView(R.id.srl_item_friend_red);
        TextView tvAdd = (TextView)baseViewHolder.findView(R.id.tv_item_friend_red);
        TextView tvAdded = (TextView)baseViewHolder.findView(R.id.tv_item_friend_gray);
        View onlineView = baseViewHolder.findView(R.id.v_is_online);
        // Rows are recycled, so each bind resets these views: the gray label is always hidden and
        // the red one always gets the same text.
        tvAdded.setVisibility(View.GONE);
        tvAdd.setText("喜欢Ta");

        // isOnline 1 gives a green dot; any other value gives gray.
        if (bean.getIsOnline() == 1){
            onlineView.setBackground(context.getDrawable(R.drawable.circle_green));

        }else{
            onlineView.setBackground(context.getDrawable(R.drawable.circle_gray));

        }

        // isFollow 0 shows the follow button; any other value hides it with GONE.
        if (bean.getIsFollow() == 0){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }

        layout.setOnClickListener(view -> {
            // The callback gets this row's button and bean so it can update them on success. No
            // BaseView is passed.
            ClubRepository.getInstance().followUser(bean.getUserId(), 1, new FollowCallback(AttentionAdapter.this, null, layout, bean));
        });

        // Sex 1 and 2 pick the boy and girl icons; any other value hides the icon.
        if (1 == bean.getSex()) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            ivSex.setVisibility(View.GONE);
        }

        ImageLoader2.getInstance().loadImage(bean.getHeadImgSmall(), ivHead);
        tvName.setText(bean.getUserName());
        tvExp.setText(bean.getSignature());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend;
    }
}
