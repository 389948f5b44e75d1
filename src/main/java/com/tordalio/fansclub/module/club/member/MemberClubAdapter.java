/*
 * Binds each club member to an item_member_club row showing the role tag, follow button, sex icon,
 * avatar, name and signature. The follow button's label and colors come from the bean's isFollow
 * value. When the button is tapped, a fresh MemberFollowClickListener tied to this row's holder
 * and bean sends the follow or unfollow request. The button is hidden on the signed-in user's own
 * row, found by comparing with the id kept in preferences.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MembersBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;

/**
 * 俱乐部，成员列表的Adapter
 */
public class MemberClubAdapter extends BaseRecyclerAdapter<MembersBean> {
    public MemberClubAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_club;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MembersBean bean = items.get(position);
        ImageView avatar = (ImageView) holder.findView(R.id.civ_item_attention_avatar);
        TextView name = (TextView) holder.findView(R.id.tv_item_attention_name);
        TextView explain = (TextView) holder.findView(R.id.tv_item_attention_explain);
        Button attentionStatus = (Button) holder.findView(R.id.btn_item_attention);
        ImageView sex = (ImageView) holder.findView(R.id.iv_item_attention_sex);
        TextView memberRole = (TextView) holder.findView(R.id.tv_member_role);

        // The role text is shown only when it is non-empty. Both branches set visibility because
        // rows are recycled, and a previous member's role state would otherwise stay.
        if(TextUtils.isEmpty(bean.getRole())){
            memberRole.setVisibility(View.GONE);
        }else{
            memberRole.setVisibility(View.VISIBLE);
            memberRole.setText(bean.getRole());
        }

        //为0代表未关注；为1代表已关注；为2代表互相关注
        if (bean.getIsFollow() == 0) {
            attentionStatus.setText("关注");
            attentionStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.guanzhu_button_normal));
            attentionStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (2 == bean.getIsFollow()) {
            attentionStatus.setText("互相关注");
            attentionStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            attentionStatus.setTextColor(0xff6c6d84);
        } else if (1 == bean.getIsFollow()) {
            attentionStatus.setText("已关注");
            attentionStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            attentionStatus.setTextColor(0xff6c6d84);
        }
        // A new listener per bind captures the current bean, so a recycled row acts on the member
        // it now shows.
        attentionStatus.setOnClickListener(new MemberFollowClickListener(this, holder, bean));

        // The icon is made visible first so that a row hidden for an earlier member reappears; sex
        // values other than 1 and 2 hide it again.
        sex.setVisibility(View.VISIBLE);
        //1为男生，显示男生标志；2为女生，显示女生标志
        if (1 == bean.getSex()) {
            sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            sex.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().displayImage(bean.getHeadImgSmall(), avatar);
        name.setText(bean.getUserName());
        explain.setText(bean.getSignature());
        //如果对应的是自己的UserId，则不显示关注按钮
        if (bean.getUserId() == (int) PreferenceHelper.get("id", 0)) {
            attentionStatus.setVisibility(View.GONE);
        }else{
            attentionStatus.setVisibility(View.VISIBLE);
        }
    }
}
