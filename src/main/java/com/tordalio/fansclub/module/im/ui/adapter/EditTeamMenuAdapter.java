/*
 * Shows a fixed four-entry team-settings menu whose click handler opens the matching team screen
 * and then reports a TeamMemberFlags object to an optional listener. The topic entry needs the
 * team loaded through setTeam, because it passes the current topic to the input screen, and a
 * TopicInputCallback writes the edited topic back into the same team field.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.TeamBean;
import com.tordalio.fansclub.module.im.ui.EditGroupTalksActivity;
import com.tordalio.fansclub.module.im.ui.EditTeamActivity;
import com.tordalio.fansclub.module.im.ui.InputTextActivity;
import com.tordalio.fansclub.module.im.ui.NIMGroupManagerActivity;

public class EditTeamMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Titles are picked by adapter position, so their order decides which branch of the click
     * handler each entry runs.
     */
    private final String[] menuTitles = new String[]{"群话题", "群资料编辑", "群成员管理", "解散群聊"};
    private final String teamId;
    /**
     * Package-visible so TopicInputCallback can update the topic; while it is null, before
     * setTeam, clicks on the topic entry do nothing.
     */
    TeamBean team;
    private ResultCallback<EditTeamActivity.TeamMemberFlags> listener;

    public EditTeamMenuAdapter(String teamId, ResultCallback<EditTeamActivity.TeamMemberFlags> listener) {
        this.teamId = teamId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuTitles.length;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getTextView(R.id.tv_name).setText(menuTitles[position]);
        Context context = holder.itemView.getContext();
        // Flags start as constructed; the team-data and member-management entries set isAdmin
        // before the listener is told, while the topic entry reports them unchanged.
        holder.itemView.setOnClickListener(v -> {
            EditTeamActivity.TeamMemberFlags flags = new EditTeamActivity.TeamMemberFlags();
            if (position == 0) {
                if (team == null)
                    return;
                InputTextActivity.start(context, 3, teamId, team.getTopic(), new TopicInputCallback(this));
            } else if (position == 1) {
                EditGroupTalksActivity.start(context, teamId);
                flags.isAdmin = true;
            } else if (position == 2) {
                NIMGroupManagerActivity.start(context, teamId);
                flags.isAdmin = true;
            } else if (position == 3) {
                return;
            }
            // Null after clearListener; screens still open, but nothing is reported.
            if (listener != null)
                listener.onSuccess(flags);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    private void prepareMenu(Context context) {
    }

    public void clearListener() {
        this.listener = null;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }
}
