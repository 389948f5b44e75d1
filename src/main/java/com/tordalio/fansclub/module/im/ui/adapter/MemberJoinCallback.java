/*
 * Applies a successful join from the join dialog to the local team bean, so the card updates
 * without a reload. It marks the team joined and raises the online count. While the count is below
 * the slot limit, it also puts the current user's avatar first in the recent-member list.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamListBean;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

class MemberJoinCallback extends ResultCallback<Boolean> {
    final TeamListBean team;
    /**
     * The avatar slot count of the strip, as passed in by the list adapters.
     */
    final int maxMembers;
    final RecyclerView.Adapter adapter;
    final int position;

    MemberJoinCallback(TeamListBean team, int maxMembers,
                       RecyclerView.Adapter adapter, int position) {
        this.team = team;
        this.maxMembers = maxMembers;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Boolean joined) {
        if (joined) {
            team.setJoined(true);
            // Checked before the count is raised: with 5 slots and 4 online, the avatar is added
            // and the count becomes 5; with 5 online, only the count changes.
            if (team.getTeamMemberNumOnline() < maxMembers) {
                MineBean mine = (MineBean) PreferenceHelper.getObject("mineBean");
                List<TeamListBean.RecentUserBean> recentUserBeans = team.getRecentUser();
                if (recentUserBeans == null) {
                    recentUserBeans = new ArrayList<>();
                    team.setRecentUser(recentUserBeans);
                }
                // Any earlier entry with the same out id is removed first, so the user appears
                // once, at the front.
                for (int i = 0; i < recentUserBeans.size(); i++) {
                    if (recentUserBeans.get(i).getOutId().equals(mine.getOutId())) {
                        recentUserBeans.remove(recentUserBeans.get(i));
                        break;
                    }
                }
                TeamListBean.RecentUserBean recentUserBean = new TeamListBean.RecentUserBean();
                recentUserBean.setHeadImg(mine.getHeadImg());
                recentUserBean.setHeadImgSmall(mine.getHeadImgSmall());
                recentUserBean.setOutId(mine.getOutId());
                recentUserBean.setUserId(mine.getId());
                recentUserBeans.add(0, recentUserBean);
            }
            team.setTeamMemberNumOnline(team.getTeamMemberNumOnline() + 1);
            adapter.notifyItemChanged(position);
        }
    }
}
