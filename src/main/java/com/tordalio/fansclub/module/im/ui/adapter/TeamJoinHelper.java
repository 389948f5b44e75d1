/*
 * Opens the join dialog for a team and routes its result to MemberJoinCallback, which updates the
 * bean and refreshes the given adapter row.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;

public class TeamJoinHelper {

    public static void joinTeam(RecyclerView.Adapter adapter, int position, TeamListBean team, Context context, int maxMembers) {
        ChatDialogUtils.showDialog(context, team.getTeamId(), true, new MemberJoinCallback(team, maxMembers, adapter, position));
    }
}
