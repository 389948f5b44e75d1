/*
 * Adds 126dp of bottom space under one list child, leaving room below the list for a panel laid
 * over it.
 */
package com.tordalio.fansclub.module.invite

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.scwang.smartrefresh.layout.util.DensityUtil

class BottomSpaceDecoration(
    private val activity: InviteCreateGroupAct
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions come from the RecyclerView's adapter, which is the LRecyclerViewAdapter
        // wrapper and not mAdapter. With 20 rows loaded, the child at position 20 gets the
        // padding.
        val childAdapterPosition = parent!!.getChildAdapterPosition(view)
        //底部占位
        if (childAdapterPosition == activity.mAdapter.itemCount) {
            outRect!!.bottom = DensityUtil.dp2px(126.0f)
        }
    }

}
