/*
 * Binds each like-list row from its AttitudeListBean: the small avatar, the name, a sex icon, and
 * a follow button whose text and style follow isFollow. Every bind sets a new FollowHandler on the
 * button that holds this row's bean and button, so a tap acts on the user the reused row now
 * shows.
 */
package com.tordalio.fansclub.module.detail;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.LikeListBean;
import com.draleno.corelib.imageloader.ImageLoader2;

/**
 * Users who liked a moment, each with a follow button showing the follow state.
 */
class ZanListAdapter extends BaseRecyclerAdapter<LikeListBean.AttitudeListBean> {
    final ZanListActivity activity;

    ZanListAdapter(ZanListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_attention;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // items is the list held by BaseRecyclerAdapter, and position must be a valid index into
        // it.
        LikeListBean.AttitudeListBean bean = items.get(position);
        ImageView avatar = (ImageView) holder.findView(R.id.civ_item_attention_avatar);
        ImageView sex = (ImageView) holder.findView(R.id.iv_item_attention_sex);
        TextView name = (TextView) holder.findView(R.id.tv_item_attention_name);
        Button follow = (Button) holder.findView(R.id.btn_item_attention);

        ImageLoader2.getInstance().displayImage(bean.getHeadImgSmall(), avatar);
        name.setText(bean.getUserName());
        // 1 is male, 2 is female; rows are reused, so both cases set the visibility.
        if (bean.getSex() == 1 || bean.getSex() == 2) {
            sex.setVisibility(View.VISIBLE);
            // Example: sex 1 shows icon_boy and 2 shows icon_girl; 0 or any other value reaches
            // the else branch and hides the icon.
            sex.setImageDrawable(ContextCompat.getDrawable(context,
                    bean.getSex() == 1 ? R.drawable.icon_boy : R.drawable.icon_girl));
        } else {
            sex.setVisibility(View.GONE);
        }
        // 0 is not followed, 1 followed, 2 mutual.
        if (bean.getIsFollow() == 0) {
            // The filled button style marks a user who can still be followed.
            follow.setText("关注");
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.guanzhu_button_normal));
            follow.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Example: isFollow 2 shows 互相关注; 1, or any value other than 0 and 2, shows 已关注. Both
            // use the neutral background and grey text.
            follow.setText(bean.getIsFollow() == 2 ? "互相关注" : "已关注");
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            follow.setTextColor(0xFF6C6D84);
        }
        // The new listener replaces the one from the row's previous bind, so the handler never
        // acts on a bean the row no longer shows.
        follow.setOnClickListener(new FollowHandler(this, bean, follow));
    }
}
