/*
 * Binds one row of the nearby-users list: avatar, sex icon, name, signature, the clubs the user
 * shares with you, a private-chat button, and a one-line tag flow holding only the formatted
 * distance. Distance is shown in metres under 1000 and in kilometres with one decimal place from
 * 1000 up. A follow request helper sends its result to a FollowCallback2, which restyles the
 * button and updates the bean.
 */
package com.tordalio.fansclub.module.find;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.NearbyBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends BaseRecyclerAdapter<NearbyBean> {
    /**
     * Replaced on every bind, so it only ever refers to the adapter of the row bound last.
     */
    TagFlowAdapter<TagsBean> tagAdapter;

    public NearbyAdapter(Context context) {
        super(context);
    }

    private String formatDistance(int distance) {
        // For example, 850 gives "850m" and 1234 gives 1234 / 1000 = 1.234, formatted as "1.2km".
        // The format uses the default locale, so the decimal mark can differ.
        if (distance < 1000) {
            return distance + "m";
        } else {
            float d = distance / (float) 1000;
            return String.format("%.1f", d) + "km";
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos) {

        NearbyBean bean = items.get(pos);

        ImageView isCivAvatar = holder.findView(R.id.civ_item_find_nearby_avatar);
        ImageView isIvSex = holder.findView(R.id.iv_item_find_nearby_sex);
        TextView tvName = holder.findView(R.id.tv_item_find_nearby_name);
        TextView tvExplain = holder.findView(R.id.tv_item_find_nearby_explain);
        FlowTagLayout tagLayout = holder.findView(R.id.ftl_item_find_nearby);
        TextView tvPrivateChat = holder.findView(R.id.tv_private_chat);
        TextView sameClubTv = holder.findView(R.id.tv_find_nearby_same_club);
        LinearLayout sameClubLayout = holder.findView(R.id.ll_same_club);
        // Sex 1 shows the boy icon and 2 the girl icon; any other value hides the icon. Every
        // branch sets visibility, so recycled rows stay correct.
        if (1 == bean.getSex()) {
            isIvSex.setVisibility(View.VISIBLE);
            isIvSex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_boy));
        } else if (2 == bean.getSex()) {
            isIvSex.setVisibility(View.VISIBLE);
            isIvSex.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_girl));
        } else {
            isIvSex.setVisibility(View.GONE);
        }

        // The debounced listener stops quick repeat taps from opening the chat several times.
        holder.setDebouncedClickListener(tvPrivateChat, (view) -> NIMChatActivity.start(context, bean.getUserId()));

        ImageLoader2.getInstance().loadImage(bean.getHeadImgSmall(), isCivAvatar);
        tvName.setText(bean.getUserName());
        tvExplain.setText(bean.getSignature());
        // A null or empty club list hides the shared-club row.
        if (bean.getSameClubs() == null || bean.getSameClubs().size() == 0) {
            sameClubLayout.setVisibility(View.GONE);
        } else {
            sameClubLayout.setVisibility(View.VISIBLE);
            String name = "";
            for (NearbyBean.SameClubsBean sameClub : bean.getSameClubs()) {
                // Each name is followed by the one-character separator "、", so clubs A and B build
                // "A、B、".
                name = name + sameClub.getClubName() + "、";
            }
            // drop the trailing separator
            sameClubTv.setText(name.substring(0, name.length() - 1));
        }
        // The flow layout shows a single tag holding the distance, drawn with the location icon.
        List<TagsBean> beans1 = new ArrayList<>();

        TagsBean bean1 = new TagsBean();
        bean1.setTag(formatDistance(bean.getDistance()));
        beans1.add(bean1);


        tagLayout.setVisibility(View.VISIBLE);

        // A new tag adapter is made for each bind, so a recycled row never shows the previous
        // user's distance.
        tagAdapter = new TagFlowAdapter<>(context);
        tagAdapter.setShowLocationIcon(true);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setSingleLine(true);

        tagAdapter.addAll(beans1);
    }

    private void followUser(int followingId, int type, Button button, NearbyBean bean) {
        // The view passed is null, and the callback gets the button and bean to update when the
        // result arrives.
        ClubRepository.getInstance().followUser(followingId, type, new FollowCallback2(this, null, button, bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_nearby;
    }

}
