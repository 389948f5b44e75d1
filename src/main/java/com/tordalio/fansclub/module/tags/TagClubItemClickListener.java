/*
 * Opens a club's page when a row of the tag's club list is tapped: it reads the row from the
 * fragment's adapter by position and passes that club's id to ClubPageActivity as the "clubId"
 * extra.
 */
package com.tordalio.fansclub.module.tags;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class TagClubItemClickListener implements OnItemClickListener {

    final TagClubFragment fragment;


    TagClubItemClickListener(TagClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's item list directly, and each item is cast to
        // ClubListBean, so any other item type throws ClassCastException.
        ClubListBean recommendBean = (ClubListBean) fragment.adapter.getItems().get(position);
        Intent intent = new Intent();
        intent.putExtra("clubId", recommendBean.getClubId());
        intent.setClass(fragment.getActivity(), ClubPageActivity.class);
        fragment.startActivity(intent);
    }
}
