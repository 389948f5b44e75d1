/*
 * Fills a list of users ranked by likes received. bindData shows each row's rank, the avatar,
 * name, signature, like count and a sex icon; the first three ranks get special colors and an
 * English ordinal suffix. The row also has a follow button whose look follows the user's isFollow
 * value. A tap on that button goes through FollowClickListener to requestFollow, and
 * FollowCallback later restyles the same button from the server's reply.
 */
package com.tordalio.fansclub.module.find;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.UsersBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.widget.button.RoundCornerButton;

/**
 * 获赞 适配器
 */
public class PraiseAdapter extends BaseRecyclerAdapter<UsersBean> {

    public PraiseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_praise;
    }

    @Override
    public void bindData(final BaseViewHolder holder, int position) {
        // items and context are inherited from BaseRecyclerAdapter; the bean at position supplies
        // all of the row's data.
        final UsersBean bean = items.get(position);
        final TextView tv_num = (TextView) holder.findView(R.id.tv_praise_num);
        final TextView tv_num_end = (TextView) holder.findView(R.id.tv_praise_num_end);
        final ImageView civ_avatar = (ImageView) holder.findView(R.id.civ_item_praise_avatar);
        final TextView tv_name = (TextView) holder.findView(R.id.tv_item_praise_name);
        final ImageView iv_sex = (ImageView) holder.findView(R.id.iv_item_praise_sex);
        final TextView tv_signature = (TextView) holder.findView(R.id.tv_item_praise_explain);
        final RoundCornerButton btn = (RoundCornerButton) holder.findView(R.id.btn_item_praise);
        final TextView tv_tag = (TextView) holder.findView(R.id.tv_praise_tag);

        // The rank is position plus one: the int addition happens before the string concatenation,
        // so position 4 shows "5".
        tv_num.setText(position + 1 + "");
        tv_num.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        tv_num_end.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        // Positions 0, 1 and 2 get their own colors and the suffixes "st", "nd" and "rd". From
        // position 3 on, the suffix is two spaces and only the number's color is set.
        if (position == 0) {
            tv_num.setTextColor(0xfff0e18a);
            tv_num_end.setTextColor(0xfff0e18a);
            tv_num_end.setText("st");
        } else if (position == 1) {
            tv_num.setTextColor(0xffcacfd1);
            tv_num_end.setTextColor(0xffcacfd1);
            tv_num_end.setText("nd");
        } else if (position == 2) {
            tv_num.setTextColor(0xffdfb99a);
            tv_num_end.setTextColor(0xffdfb99a);
            tv_num_end.setText("rd");
        } else {
            tv_num.setTextColor(0xffcecedb);
            tv_num_end.setText("  ");
        }
        ImageLoader2.getInstance().loadImage(bean.getHeadImgSmall(), civ_avatar);
        tv_name.setText(bean.getUserName());

        // Uses the same three isFollow states and styles as FollowCallback.onSuccess; a value
        // outside 0, 1 and 2 hides the button.
        if (bean.getIsFollow() == 0) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("关注");
            btn.setBackground(ContextCompat.getDrawable(context, R.drawable.guanzhu_button_normal));
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (2 == bean.getIsFollow()) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("互相关注");
            btn.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            btn.setTextColor(0xff6c6d84);
        } else if (1 == bean.getIsFollow()) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("已关注");
            btn.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            btn.setTextColor(0xff6c6d84);
        } else {
            btn.setVisibility(View.GONE);
        }

        tv_signature.setText(bean.getSignature());
        // Shows the like count; for example, 12 becomes "获赞12个".
        tv_tag.setText("获赞" + bean.getCallCount() + "个");
        // A new listener is set on every bind, so a recycled row's button always acts on the bean
        // now bound to it.
        btn.setOnClickListener(new FollowClickListener(this, holder, bean));

        // 1 shows the boy icon and 2 the girl icon; any other value hides the icon.
        if (1 == bean.getSex()) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            iv_sex.setVisibility(View.GONE);
        }

    }

    /**
     * FollowClickListener picks the status: 1 to follow, 0 to unfollow. The callback is built with
     * a null view, and when the server replies it restyles the given button and updates the given
     * user.
     */
    final void requestFollow(int userId, int status, Button button, UsersBean user) {
        ClubRepository.getInstance().followUser(userId, status, new FollowCallback(this, null, button, user));
    }

}
