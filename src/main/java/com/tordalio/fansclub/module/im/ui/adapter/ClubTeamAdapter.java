/*
 * Turns the team list into a club page by optionally putting one header row at position 0. It
 * shifts every team row down by one through the base adapter's count, view-type and team-position
 * hooks, and hides each card's club row after the base bind.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;

public class ClubTeamAdapter extends TeamListAdapter {

    private String clubName;
    private boolean showHeader;

    public ClubTeamAdapter(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    @Override
    public int getTeamCount() {
        // The header adds one row: 4 teams with a header give 5 rows, and row 3 then maps to team
        // 2.
        return super.getTeamCount() + (showHeader ? 1 : 0);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_club_team_header, parent, false);
    }

    @Override
    public int getViewTypeAt(int position) {
        return showHeader && position == 0 ? 1 : 0;
    }

    @Override
    protected void bindHeader(BaseViewHolder holder, int position, int viewType) {
        // The name is read at bind time and setClubName does not notify, so set it before the
        // header binds.
        holder.getTextView(R.id.tv_club_name).setText("\"" + clubName + "\"的全部群聊");
    }

    @Override
    protected void bindFooter(BaseViewHolder holder, int position, int viewType) {
        // Runs after the base bind has set the club row from the club id, so every card ends with
        // it hidden.
        holder.findView(R.id.ll_talks_club).setVisibility(View.GONE);
    }

    @Override
    protected int getTeamPosition(int position) {
        return showHeader ? position - 1 : position;
    }
}
