/*
 * Opens an action popup for a tapped comment in the detail list. It takes the adapter's current
 * item list, casts the tapped entry to CommentListBean and builds a bottom sheet from
 * window_comment. The popup is stored in the activity's mPopupWindow so the reply, cancel and
 * delete listeners can dismiss it later. CommentPopupInitializer wires those buttons once the
 * layout is inflated.
 */
package com.tordalio.fansclub.module.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.List;

class CommentItemClickListener implements OnItemClickListener {

    final DetailsActivity activity;

    CommentItemClickListener(DetailsActivity p) {
        activity = p;
    }

    @Override
    public void onItemClick(View view, int position) {
        List tempList = activity.mAdapter.getItems();
        CommentBean.CommentListBean comment = (CommentBean.CommentListBean) tempList.get(position);
        activity.mPopupWindow = new CustomPopup.Builder(activity)
                .setContentLayout(R.layout.window_comment)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimAmount(0.5f)
                .setAnimationStyle(R.style.Animation)
                .setShowListener(new CommentPopupInitializer(this, tempList, position, comment))
                .build();
        // Anchored to the list view at the bottom with zero offsets; the 0.5 dim set above darkens
        // the rest of the screen.
        activity.mPopupWindow.showAtLocation(activity.lrvDetails, Gravity.BOTTOM, 0, 0);
    }
}
