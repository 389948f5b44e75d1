/*
 * Shows a vertical list of team cards, each with a coloured or blurred-image background, tags, an
 * online count and a horizontal strip of recent member avatars; clicking a card starts the join
 * flow. The row count, view type, view creation and bind methods are final and route through
 * overridable hooks, through which subclasses add non-team rows. The nested strip adapter keeps
 * its width and slot count in static fields shared by every card.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.Transformation;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TeamListBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TeamListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "A";

    /**
     * Null until the first add and again after clearTeams; the count methods treat null as empty.
     */
    private List<TeamListBean> teams;

    /**
     * Appends to the end, then refreshes the whole list, so every row rebinds.
     */
    public void addTeams(List<TeamListBean> list) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        teams.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Overridable row count; subclasses add their extra rows here, while countTeams stays the
     * plain team count.
     */
    public int getTeamCount() {
        return countTeams();
    }

    final int countTeams() {
        return teams == null ? 0 : teams.size();
    }

    public List<TeamListBean> getTeams() {
        return teams;
    }

    @Override
    public final int getItemCount() {
        return getTeamCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewTypeAt(position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type 0 is a team card. Any other type comes from createHeaderView, which returns null
        // here, so a subclass that reports a non-zero type must override it.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_talks, parent, false);

            // The looping animation is set up once per created card, not on each bind.
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.lav_point);
            lottieAnimationView.setImageAssetsFolder("images/");
            lottieAnimationView.setAnimation("active_user_point.json");
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            RecyclerView recyclerView = view.findViewById(R.id.rl_talks_people);
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The bind casts the strip's adapter back to RecentMemberAdapter, so every card strip
            // needs this adapter.
            recyclerView.setAdapter(new RecentMemberAdapter());
        } else {
            view = createHeaderView(inflater, parent, viewType);
        }
        return new BaseViewHolder(view);
    }

    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    public void addTeamToTop(TeamListBean team) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        teams.add(0, team);
        notifyDataSetChanged();
    }

    public void clearTeams() {
        teams = null;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            // Row index becomes a team index, so the colour cycles by team rather than by row:
            // team 4 gives 4 % 3 = 1, the red shape.
            int newPos = getTeamPosition(position);
            TeamListBean bean = teams.get(newPos);
            int type = newPos % 3;
            int rid;
            if (type == 0) {
                rid = R.drawable.shape_up_yellow_6;
            } else if (type == 1) {
                rid = R.drawable.shape_up_red_6;
            } else {
                rid = R.drawable.shape_up_purple_6;
            }
            // The blurred background and head area need both an icon and an image; if either is
            // empty, the card falls back to the coloured shape.
            if (TextUtils.isEmpty(bean.getIcon()) || TextUtils.isEmpty(bean.getImage())) {
                holder.findView(R.id.iv_item_bg).setVisibility(View.GONE);
                holder.findView(R.id.ll_item_bg).setBackgroundResource(rid);
                holder.findView(R.id.rl_talks_head).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.iv_item_bg).setVisibility(View.VISIBLE);
                holder.findView(R.id.rl_talks_head).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_item_bg).setBackgroundResource(R.drawable.shape_top_black_translucent_6);

                holder.loadImage(R.id.iv_talks_head, bean.getIcon());

                holder.loadImage(R.id.iv_item_bg, bean.getImage(),
                        new Transformation[]{new BlurTransformation(15),
                                new FCRoundedCornersTransformation(DensityUtil.dp2px(6.0F), 0, FCRoundedCornersTransformation.CornerType.TOP)});
            }


            holder.getTextView(R.id.tv_talks_name).setText(bean.getTeamName());
            holder.findView(R.id.ll_talks_voice_tag).setVisibility(bean.getAudio() > 0 ? View.VISIBLE : View.GONE);

            holder.findView(R.id.ll_talks_club).setVisibility(bean.getClubId() > 0 ? View.VISIBLE : View.GONE);
            holder.getTextView(R.id.tv_talks_club_name).setText(bean.getClubName());
            // Only the first tag is shown; with no tags the area turns INVISIBLE, so it keeps its
            // space in the layout.
            if (bean.getTagList() == null || bean.getTagList().size() == 0) {
                holder.findView(R.id.ll_talks_tag).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.ll_talks_tag).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_talks_tag_name).setText(bean.getTagList().get(0).getTagName());
            }

            holder.getTextView(R.id.tv_talks_people_num).setText(bean.getTeamMemberNumOnline() + "人在线");


            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rl_talks_people);

            RecentMemberAdapter rAdapter = (RecentMemberAdapter) recyclerView.getAdapter();

            // the member row's width is only known once it has been laid out
            Runnable runnable = new WidthWaitRunnable(this, recyclerView, rAdapter, holder, bean);
            // While the shared width is still 0, the work is posted to run after layout; once a
            // width is known, it runs during the bind.
            if (RecentMemberAdapter.avatarWidth == 0) {
                recyclerView.post(runnable);
            } else {
                runnable.run();
            }


            // The listener keeps this bind's row position, which the join callback refreshes, and
            // passes the strip's slot count as the limit for adding the user's avatar.
            View.OnClickListener clickListener = v -> TeamJoinHelper.joinTeam(this, position, bean, holder.itemView.getContext(),
                                                                              RecentMemberAdapter.maxCount);

            holder.setClickListener(R.id.v_people, clickListener);
            holder.setItemClickListener(clickListener);

            // Runs last and gets the team index as its third argument, so a subclass can override
            // anything set above.
            bindFooter(holder, position, newPos);
        } else {
            bindHeader(holder, position, getItemViewType(position));
        }

    }

    /**
     * Identity by default; an override must return a valid index into teams for every type 0 row.
     */
    protected int getTeamPosition(int position) {
        return position;
    }

    protected void bindHeader(BaseViewHolder holder, int position, int viewType) {
    }

    public int getViewTypeAt(int position) {
        return 0;
    }

    protected void bindFooter(BaseViewHolder holder, int position, int viewType) {
    }


    /**
     * Recent-member strip for one card. It shows at most maxCount avatars, and when the list is
     * longer, the last slot shows the default head instead of a member.
     */
    static class RecentMemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        static int avatarWidth;
        private static int maxCount;
        private List<TeamListBean.RecentUserBean> recentUsers;
        private boolean hasMore;


        @Override
        public int getItemCount() {
            int count = recentUsers == null ? 0 : recentUsers.size();
            // For example, 7 users with maxCount 5 give 5 slots, with slot 4 showing the default
            // head; while maxCount is 0 the strip is empty.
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
            try {
                holder.loadImage(R.id.iv_header, bean.getHeadImgSmall());
            } catch (Exception e) {
            }
        }

        public void setRecentUsers(Context context, List<TeamListBean.RecentUserBean> recentUsers) {
            this.recentUsers = recentUsers;
            // Computed only once, so a width measured later never changes it. For example, a 300px
            // strip with 30 scaled by DensityUtil.dp2px giving 60 makes 5 slots.
            if (maxCount == 0)
                maxCount = avatarWidth / (int) DensityUtil.dp2px(30);
            // A list of exactly maxCount users shows them all; one more user turns the last slot
            // into the default head.
            int count = this.recentUsers == null ? 0 : this.recentUsers.size();
            hasMore = count > maxCount;
            notifyDataSetChanged();
        }
    }


}
