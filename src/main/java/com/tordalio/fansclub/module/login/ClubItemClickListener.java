/*
 * Toggles the joined flag of the tapped club and keeps the activity's chooseNum and counter label
 * in step with it.
 */
package com.tordalio.fansclub.module.login;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.List;

class ClubItemClickListener implements OnItemClickListener {
    final ChooseClubActivity activity;

    ClubItemClickListener(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ClubListBean> items = activity.mAdapter.getItems();
        // The flag and the count change together. Tapping a joined club at a count of 4, for
        // example, unmarks it and brings the count to 3.
        if (items.get(position).isIsJoined()) {
            activity.chooseNum--;
            items.get(position).setIsJoined(false);
        } else {
            activity.chooseNum++;
            items.get(position).setIsJoined(true);
        }
        // Below four, the label shows progress such as "选择3/4"; at four or more it switches to
        // "完成".
        if (activity.chooseNum < 4) {
            activity.tvChooseClubNum.setText("选择" + activity.chooseNum + "/4");
            activity.tvChooseClubNum.setTextColor(0xafffffff);
        } else {
            activity.tvChooseClubNum.setText("完成");
            activity.tvChooseClubNum.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        activity.mAdapter.notifyDataSetChanged();
    }
}
