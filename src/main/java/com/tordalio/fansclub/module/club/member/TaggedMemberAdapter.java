/*
 * Binds members to item_attention rows showing the avatar, sex icon, follow button, name,
 * signature and a flow of tags. Each bind attaches new avatar and follow listeners that capture
 * this row's bean. The avatar opens the member's personal page, and the follow button sends
 * requests whose callbacks restyle it. A fresh tag adapter is set on every bind, and the follow
 * button is hidden on the signed-in user's own row.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.entity.MembersBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;

/**
 * 成员列表的Adapter，显示成员的标签
 */
public class TaggedMemberAdapter extends BaseRecyclerAdapter<MembersBean> {
    public TaggedMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attention;
    }

    /**
     * Reassigned on every bind, so it refers only to the tag adapter of the most recently bound
     * row; each row's tag layout keeps its own adapter through setAdapter.
     */
    TagFlowAdapter<TagsBean> tagAdapter;

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MembersBean bean = items.get(position);
        ImageView avatar = (ImageView) holder.findView(R.id.civ_item_attention_avatar);
        TextView name = (TextView) holder.findView(R.id.tv_item_attention_name);
        TextView explain = (TextView) holder.findView(R.id.tv_item_attention_explain);
        FlowTagLayout ftlTag = (FlowTagLayout) holder.findView(R.id.ftl_item_attention);
        Button attentionStatus = (Button) holder.findView(R.id.btn_item_attention);
        ImageView sex = (ImageView) holder.findView(R.id.iv_item_attention_sex);

        // Listeners are recreated on each bind so a recycled row acts on the member it now shows.
        avatar.setOnClickListener(new MemberAvatarClickListener(this, bean));
        attentionStatus.setOnClickListener(new TaggedFollowClickListener(this, holder, bean));

        // The icon is set visible first so that a row hidden for an earlier member reappears; sex
        // values other than 1 and 2 hide it.
        sex.setVisibility(View.VISIBLE);
        //1为男生，显示男生标志；2为女生，显示女生标志
        if (1 == bean.getSex()) {
            sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            sex.setVisibility(View.GONE);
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
        ImageLoader2.getInstance().displayImage(bean.getHeadImgSmall(), avatar);
        name.setText(bean.getUserName());
        explain.setText(bean.getSignature());
        // A null tag list gets an empty tag adapter, so a recycled row shows no old tags.
        if (bean.getTags() != null) {
            // A new adapter per bind keeps one member's tags out of another member's recycled row,
            // and tags are enabled only when the bean has a list.
            tagAdapter = new TagFlowAdapter<>(context);
            ftlTag.setAdapter(tagAdapter);
            ftlTag.setTagsEnabled(true);
            tagAdapter.addAll(bean.getTags());
        } else {
            tagAdapter = new TagFlowAdapter<>(context);
            ftlTag.setAdapter(tagAdapter);
        }

        //如果对应的是自己的UserId，则不显示关注按钮
        if (bean.getUserId() == (int) PreferenceHelper.get("id", 0)) {
            // The preference id is cast to int, so it must be stored as an Integer; when none is
            // stored, the default 0 is compared.
            attentionStatus.setVisibility(View.GONE);
        } else {
            attentionStatus.setVisibility(View.VISIBLE);
        }
    }
}
