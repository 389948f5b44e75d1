/*
 * Opens the detail screen for a tapped moment in the group feed. The tapped position is first
 * recorded in the activity's mPosition, which PagePositionListener also writes.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.MomentListBean
import com.tordalio.fansclub.module.detail.DetailsActivity
import com.github.jdsjlzx.interfaces.OnItemClickListener

internal class GroupItemListener(val activity: GroupPageActivity) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        activity.mPosition = position
        // Assumes the item at this position is a MomentListBean; any other item type throws here.
        val listBean = activity.mAdapter.items[position] as MomentListBean
        val momentId = listBean.id
        DetailsActivity.start(activity, momentId, 1)
    }
}
