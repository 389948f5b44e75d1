/*
 * Maps a tapped row position to the club at that index in the fragment's adapter. It then starts
 * ClubPageActivity with that club's id.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.view.View;

import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * Opens the tapped club's home page.
 */
class RecommendItemClickListener implements OnItemClickListener {
    final RecommendFragment fragment;

    RecommendItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // getContext is null when the fragment is detached, so this expects a tap only while the
        // fragment is attached.
        ClubPageActivity.start(fragment.getContext(), fragment.adapter.getItems().get(position).getClubId());
    }
}
