/*
 * Shows team cards sized for a horizontal list, followed by one footer item whose click goes to an
 * OnFootClickListener. Cards bind much like TeamListAdapter's, but the background depends on the
 * image alone, the club row is always hidden, and the online count is a bare number.
 * MemberAvatarLoader fills each card's avatar strip once its width is stored in
 * RecentMemberStripAdapter's static fields, and card clicks go through TeamJoinHelper.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TeamListBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.DisplayUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamListWithFootAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<TeamListBean> teams;
    private OnFootClickListener footClickListener;

    /**
     * Replaces the team at pos; the list must already hold that index, since only setTeams or
     * addTeamToTop create it.
     */
    public void updateTeam(int pos, TeamListBean bean) {
        teams.set(pos, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one extra item for the footer
        return (teams == null ? 0 : teams.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row but the last is type 0; the last one, for example row 3 with 3 teams, is the
        // footer, type 1.
        return position < getItemCount() - 1 ? 0 : 1;
    }

    public void setFootClickListener(OnFootClickListener footClickListener) {
        this.footClickListener = footClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_talks_head, parent, false);
        // Cards take 240/350 of the screen width: a 1080px screen gives 1080 * 240 / 350 = 740px
        // after integer division.
        view.getLayoutParams().width = DisplayUtils.getScreenWidth(inflater.getContext()) * 240 / 350;

        // Footer rows use the footer layout instead of the card, so only type 0 holders get the
        // animation and strip set up below.
        View v = viewType != 0 ? inflater.inflate(R.layout.foot_club_talks_h, parent, false) : view;

        BaseViewHolder holder = new BaseViewHolder(v);
        if (viewType == 0) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.findView(R.id.lav_point);
            lottieAnimationView.setImageAssetsFolder("images/");
            lottieAnimationView.setAnimation("active_user_point.json");
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rl_talks_people);
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The bind casts this adapter back, so every card strip must hold a
            // RecentMemberStripAdapter.
            recyclerView.setAdapter(new RecentMemberStripAdapter());
        }
        return holder;
    }

    public void addTeamToTop(TeamListBean bean) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        teams.add(0, bean);
        notifyDataSetChanged();
    }

    public List<TeamListBean> getTeams() {
        return teams;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show.
     */
    public void setTeams(List<TeamListBean> teams) {
        if (this.teams == null) {
            this.teams = new ArrayList<>();
        }
        this.teams.clear();
        this.teams.addAll(teams);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The listener is read at click time, so it can be set after binding.
            holder.setItemClickListener(v -> {
                footClickListener.onFootClick();
            });
        } else {
            // There is no header offset here, so the colour cycles by row: row 5 gives 5 % 3 = 2,
            // the purple shape.
            int type = position % 3;
            int rid;
            if (type == 0) {
                rid = R.drawable.shape_up_yellow_6;
            } else if (type == 1) {
                rid = R.drawable.shape_up_red_6;
            } else {
                rid = R.drawable.shape_up_purple_6;
            }

            TeamListBean bean = teams.get(position);
            // Only an empty image falls back to the coloured shape; the head area is then hidden
            // even when an icon exists.
            if (TextUtils.isEmpty(bean.getImage())) {
                holder.findView(R.id.ll_item_bg).setBackgroundResource(rid);
                holder.findView(R.id.rl_talks_head).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.rl_talks_head).setVisibility(View.VISIBLE);

                ImageLoader2.getInstance().displayImage(bean.getIcon(), (ImageView) holder.findView(R.id.iv_talks_head));

                ImageView imageView = (ImageView) holder.findView(R.id.iv_talks_bg);
                // Blur radius 15, plus 6dp rounding on the top corners only, with Glide choosing
                // which form to keep in the disk cache.
                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(15),
                           new FCRoundedCornersTransformation(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(holder.itemView.getContext(), 6.0), 0,
                                                              FCRoundedCornersTransformation.CornerType.TOP)})
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(holder.getContext())
                       .load(bean.getImage())
                       .apply(requestOptions)
                       .into(imageView);
                holder.findView(R.id.ll_item_bg).setBackgroundResource(R.drawable.shape_top_black_translucent_6);
            }


            holder.getTextView(R.id.tv_talks_name).setText(bean.getTeamName());

            // The club row stays hidden on every card, though its name text is still set.
            holder.findView(R.id.ll_talks_club).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_talks_club_name).setText(bean.getClubName());
            if (bean.getTagList() == null || bean.getTagList().size() == 0) {
                holder.findView(R.id.ll_talks_tag).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.ll_talks_tag).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_talks_tag_name).setText(bean.getTagList().get(0).getTagName());
            }

            holder.getTextView(R.id.tv_talks_people_num).setText(String.valueOf(bean.getTeamMemberNumOnline()));


            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rl_talks_people);

            RecentMemberStripAdapter rAdapter = (RecentMemberStripAdapter) recyclerView.getAdapter();

            Runnable runnable = new MemberAvatarLoader(this, recyclerView, rAdapter, holder, bean);
            // Until a width is stored, the loader is posted to run after layout; afterwards it
            // runs during the bind.
            if (RecentMemberStripAdapter.avatarWidth == 0) {
                recyclerView.post(runnable);
            } else {
                runnable.run();
            }


            // Keeps this bind's position, which the join callback refreshes; the strip's maxCount
            // is the limit for adding the user's avatar.
            View.OnClickListener clickListener = v -> TeamJoinHelper.joinTeam(this, position, bean, holder.itemView.getContext(),
                                                                              RecentMemberStripAdapter.maxCount);


            holder.setClickListener(R.id.v_people, clickListener);
            holder.setItemClickListener(clickListener);
        }

    }

    /**
     * Avatar strip for one card, limited to maxCount slots, with the last slot showing the default
     * head when there are more users. avatarWidth and maxCount are shared by all strips of this
     * class and are separate from TeamListAdapter's.
     */
    static class RecentMemberStripAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        static int avatarWidth;
        private static int maxCount;
        private boolean hasMore;
        private List<TeamListBean.RecentUserBean> recentUsers;

        /**
         * Private, so only the enclosing adapter creates strips.
         */
        private RecentMemberStripAdapter() {
        }

        @Override
        public int getItemCount() {
            int count = recentUsers == null ? 0 : recentUsers.size();
            return count > maxCount ? maxCount : count;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_chat_member_header, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (position == getItemCount() - 1 && hasMore) {
                holder.loadImage(R.id.iv_header, R.drawable.icon_def_head);
                return;
            }
            TeamListBean.RecentUserBean bean = recentUsers.get(position);
            holder.loadImage(R.id.iv_header, bean.getHeadImgSmall());
        }

        public void setRecentUsers(Context context, List<TeamListBean.RecentUserBean> recentUsers) {
            this.recentUsers = recentUsers;
            // Fixed after the first non-zero result: a 360px width with 30 scaled to 90 gives 4
            // slots for every strip.
            if (maxCount == 0)
                maxCount = avatarWidth / (int) DensityUtil.dp2px(30);
            int count = this.recentUsers == null ? 0 : this.recentUsers.size();
            // A list of exactly maxCount users shows them all; one more turns the last slot into
            // the default head.
            hasMore = count > maxCount;
            notifyDataSetChanged();
        }
    }


    public interface OnFootClickListener {
        void onFootClick();
    }
}
