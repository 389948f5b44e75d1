package com.tordalio.fansclub.module.club.recommend;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.imageloader.ImageLoader2;

import java.util.List;

/**
 * Recommended clubs of one category, each with a join or leave toggle that calls the server and
 * updates the row in place.
 */
class ClubListAdapter extends BaseRecyclerAdapter<ClubListBean> {

    ClubListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_club;
    }

    /**
     * Adds a further page after the rows already shown.
     */
    void addItems(List<ClubListBean> list) {
        appendItems(list);
    }

    @Override
    public void bindData(final BaseViewHolder holder, int position) {
        // position must index items; the bean read here is the one the toggle below changes.
        final ClubListBean bean = items.get(position);
        ImageView img = (ImageView) holder.findView(R.id.riv_club_logo);
        TextView tvName = (TextView) holder.findView(R.id.tv_club_name);
        TextView tvIntro = (TextView) holder.findView(R.id.tv_club_explain);
        TextView tvMemberNum = (TextView) holder.findView(R.id.tv_club_member_num);
        ImageView ivJoin = (ImageView) holder.findView(R.id.iv_club_join);

        // Holders are reused, so the icon is set for both states.
        ivJoin.setImageDrawable(ContextCompat.getDrawable(context,
                bean.isIsJoined() ? R.drawable.icon_club_joined : R.drawable.icon_club_join));
        // The state is read when tapped, so a toggle that succeeded without a rebind sends the
        // right request: 0 leaves, 1 joins.
        ivJoin.setOnClickListener(v -> {
            // The icon and bean go to the callback, so that row can be redrawn when the server
            // answers.
            ImageView icon = (ImageView) holder.findView(R.id.iv_club_join);
            if (bean.isIsJoined()) {
                ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 0, new LeaveClubCallback(this, null, icon, bean));
            } else {
                ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 1, new JoinClubCallback(this, null, icon, bean));
            }
        });

        // Count followed by the unit 人; for example, 128 shows as 128人.
        tvMemberNum.setText(bean.getClubMemberCount() + "人");
        ImageLoader2.getInstance().loadImage(context, bean.getClubLogo(), img);
        tvName.setText(bean.getClubName());
        tvIntro.setText(bean.getClubIntro());
    }
}
