/*
 * Opens the personal page of a tapped nearby user. The click position indexes the adapter's items,
 * the item is cast to NearbyBean, and its user id is passed to PersonPageActivity.start.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;

import com.tordalio.fansclub.entity.NearbyBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class NearbyItemClickListener implements OnItemClickListener {
    final NearbyFragment fragment;

    NearbyItemClickListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        NearbyBean bean = (NearbyBean) fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), bean.getUserId());
    }
}
