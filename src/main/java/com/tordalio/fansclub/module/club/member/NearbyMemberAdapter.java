/*
 * Binds each nearby member to a list row: avatar, name, signature, a sex icon, a follow button
 * styled by the member's follow state, and a single distance tag. Every bind attaches a new
 * FollowClickListener carrying this adapter, the holder and the bean. A later server reply can
 * therefore restyle the button and update the very bean that drives the next bind of this
 * position.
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
import com.tordalio.fansclub.entity.NearbyBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class NearbyMemberAdapter extends BaseRecyclerAdapter<NearbyBean> {
    /**
     * Reassigned on every bindData call, so it refers only to the tag adapter of the most recently
     * bound row.
     */
    TagFlowAdapter<TagsBean> tagAdapter;

    public NearbyMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attention;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        NearbyBean bean = items.get(position);
        ImageView headImageView = (ImageView) holder.findView(R.id.civ_item_attention_avatar);
        ImageView iv_item_attention_sex = (ImageView) holder.findView(R.id.iv_item_attention_sex);
        TextView tv_item_attention_name = (TextView) holder.findView(R.id.tv_item_attention_name);
        TextView tv_item_attention_explain = (TextView) holder.findView(R.id.tv_item_attention_explain);
        FlowTagLayout ftl_item_attention = (FlowTagLayout) holder.findView(R.id.ftl_item_attention);
        ftl_item_attention.setVisibility(View.VISIBLE);
        Button mButton = (Button) holder.findView(R.id.btn_item_attention);
        // The listener is replaced on each bind, so a recycled row's button always acts on the
        // bean now at this position rather than the one it showed before.
        mButton.setOnClickListener(new FollowClickListener(NearbyMemberAdapter.this, holder, bean));
        iv_item_attention_sex.setVisibility(View.VISIBLE);
        // Sex 1 shows the boy icon and 2 the girl icon, while any other value hides the icon;
        // visibility is reset to VISIBLE just above so a recycled row that had been hidden can
        // show an icon again.
        if (1 == bean.getSex()) {
            iv_item_attention_sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            iv_item_attention_sex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            iv_item_attention_sex.setVisibility(View.GONE);
        }
        // 0 gives the white-text "关注" (follow) style, 2 the "互相关注" (mutual follow) label and 1 the
        // "已关注" (followed) label, the last two on the tag background with a fixed ARGB text
        // colour. Any other state leaves whatever text and style the recycled view last had.
        if (bean.getIsFollow() == 0) {
            mButton.setText("关注");
            mButton.setBackground(ContextCompat.getDrawable(context, R.drawable.guanzhu_button_normal));
            mButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (2 == bean.getIsFollow()) {
            mButton.setText("互相关注");
            mButton.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            mButton.setTextColor(0xff6c6d84);
        } else if (1 == bean.getIsFollow()) {
            mButton.setText("已关注");
            mButton.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tag));
            mButton.setTextColor(0xff6c6d84);
        }
        ImageLoader2.getInstance().displayImage((bean).getHeadImgSmall(), headImageView);
        tv_item_attention_name.setText((bean).getUserName());
        tv_item_attention_explain.setText((bean).getSignature());
        // A fresh tag adapter is built per bind, so tags from the member this row showed earlier
        // do not carry over. The list holds exactly one tag, the distance followed by 米 (metres);
        // for example, a distance of 350 gives "350米".
        tagAdapter = new TagFlowAdapter<>(context);
        tagAdapter.setShowLocationIcon(true);
        ftl_item_attention.setAdapter(tagAdapter);
        ftl_item_attention.setTagsEnabled(true);
        TagsBean tagsBean = new TagsBean();
        tagsBean.setTag(bean.getDistance() + "米");
        List<TagsBean> tagsList = new ArrayList<>();
        tagsList.add(tagsBean);
        tagAdapter.addAll(tagsList);
    }

}
