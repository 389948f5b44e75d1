/*
 * On every scroll of the group feed, shows the rl_group_five layout only when the list has reached
 * its bottom, the bean's role is 0, and the adapter holds at least 5 items. In every other case,
 * the layout is hidden.
 */
package com.tordalio.fansclub.module.group

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean
import com.github.jdsjlzx.recyclerview.LRecyclerView

class GroupScrollListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val feedList = activity.findViewById<LRecyclerView>(R.id.lrv_group_feed_list)
        // Extent plus offset reaching the range means the bottom is visible: for example, an
        // extent of 800 plus an offset of 1200 meets a range of 2000.
        if (feedList != null && feedList.computeVerticalScrollExtent() + feedList.computeVerticalScrollOffset() >= feedList.computeVerticalScrollRange()) {
            if (bean.role == 0 && activity.mAdapter.items.size >= 5) {
                (activity.findViewById<RelativeLayout>(R.id.rl_group_five)).visibility = View.VISIBLE
            } else {
                (activity.findViewById<RelativeLayout>(R.id.rl_group_five)).visibility = View.GONE
            }

        } else {
            (activity.findViewById<RelativeLayout>(R.id.rl_group_five)).visibility = View.GONE
        }

    }
}
