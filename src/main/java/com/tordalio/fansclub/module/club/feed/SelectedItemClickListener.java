/*
 * Opens the details screen for the tapped item in the selected feed, after saving the tapped
 * position on the fragment.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class SelectedItemClickListener implements OnItemClickListener {

    final ClubSelectedFragment selectedFragment;

    SelectedItemClickListener(ClubSelectedFragment selectedFragment){
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row index is kept on the fragment once the details activity starts.
        selectedFragment.position = position;
        // Every adapter item is cast to MomentListBean, so the adapter must hold only those.
        MomentListBean momentListBean = (MomentListBean) selectedFragment.adapter.getItems().get(position);
        int id = momentListBean.getId();
        DetailsActivity.start(selectedFragment.getActivity(), id);
    }


}
