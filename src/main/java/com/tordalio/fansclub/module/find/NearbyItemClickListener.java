/*
 * Opens the tapped nearby user's personal page, using the user id from the fragment adapter's item
 * at that position.
 */
package com.tordalio.fansclub.module.find;

import android.view.View;

import com.tordalio.fansclub.entity.NearbyBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class NearbyItemClickListener implements OnItemClickListener {
    final FindNearFragment fragment;

    NearbyItemClickListener(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        NearbyBean nearbyBean = fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), nearbyBean.getUserId());
    }
}
