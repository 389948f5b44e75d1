/*
 * Binds each club row in a recycler list (logo, name, intro, member count and a join/leave icon)
 * from the ClubListBean at that position in items. Tapping the icon asks ClubRepository to join or
 * leave. The request gets a JoinClubCallback or LeaveClubCallback that holds the same bean and
 * icon, and those callbacks, not this adapter, swap the icon and flip the bean's joined flag once
 * the request succeeds.
 */
package com.tordalio.fansclub.module.search;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.ClubTagsBean;
import com.draleno.corelib.imageloader.ImageLoader2;

public class ClubListAdapter extends BaseRecyclerAdapter<ClubListBean> {
    TagFlowAdapter<ClubTagsBean> tagAdapter;

    public ClubListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_club;
    }

    /**
     * setOutlineProvider below needs API 21, so the whole bind is limited to Lollipop and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(final BaseViewHolder holder, int position) {
        final ClubListBean bean = items.get(position);
        ImageView img = (ImageView) holder.findView(R.id.riv_club_logo);

        TextView tvName = (TextView) holder.findView(R.id.tv_club_name);
        TextView tvIntro = (TextView) holder.findView(R.id.tv_club_explain);
        TextView tvMemberNum = (TextView) holder.findView(R.id.tv_club_member_num);
        ImageView ivJoin = (ImageView) holder.findView(R.id.iv_club_join);

        img.setOutlineProvider(new RoundOutlineProvider(this));
        // The icon shows the bean's state at bind time and changes again only when a join or leave
        // callback succeeds.
        if (bean.isIsJoined()) { //已加入
            ivJoin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_joined));
        } else { //未加入
            ivJoin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_join));
        }

        ivJoin.setOnClickListener(v -> {
            ImageView icon = (ImageView) holder.findView(R.id.iv_club_join);

            // The flag is read at click time, so a joined club sends 0 (leave) and an unjoined one
            // sends 1 (join), each callback built with a null view.
            if (bean.isIsJoined()) { //退圈
                ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 0, new LeaveClubCallback(ClubListAdapter.this, null, bean, icon));

            } else if (!bean.isIsJoined()) { //加圈
                ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 1, new JoinClubCallback(ClubListAdapter.this, null, bean, icon));
            }
        });

        // Concatenation turns the count into text, so a count of 25 shows as "25人".
        tvMemberNum.setText(bean.getClubMemberCount() +
                "" + "人");

        //圈子icon
        ImageLoader2.getInstance().loadImage(context, bean.getClubLogo(), img);
        //圈子名字
        tvName.setText(bean.getClubName());
        //圈子介绍
        tvIntro.setText(bean.getClubIntro());
    }

}
