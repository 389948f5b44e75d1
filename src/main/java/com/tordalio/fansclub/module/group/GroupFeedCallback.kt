/*
 * Handles the result of a group feed page request. It stores the returned lastId on the activity
 * as the paging cursor, appends the moments to the adapter, ends the list's refresh or load-more
 * state, and toggles the empty placeholder. On failure, it ends the refresh with zero items and
 * shows the message as a toast.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import android.widget.LinearLayout
import android.annotation.SuppressLint
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.ResouseBean
import com.draleno.corelib.base.BaseView
import com.draleno.corelib.business.BusinessCallback
import com.github.jdsjlzx.recyclerview.LRecyclerView

@SuppressLint("HandlerLeak")
class GroupFeedCallback(private val activity: GroupPageActivity, view: BaseView<*>?) : BusinessCallback(view) {

    /**
     * Every moment gets club id 0 before display, and each page is appended to the adapter's data;
     * a refresh clears it first.
     */
    override fun onSuccess(data: Any) {
        val resou = data as ResouseBean
        // Stored before the list is checked, so a response with a null momentList still updates
        // the cursor.
        activity.lastId = resou.lastId
        val list = resou.momentList
        if (list != null) {
            val sz = list.size
            for (i in 0 until sz) {
                list[i].setClubId(0)
            }
            activity.mAdapter.appendItems(list)

            val feedList = activity.findViewById<LRecyclerView>(R.id.lrv_group_feed_list)

            feedList?.let {
                it.refreshComplete(list.size)
                //设置是否禁止上拉加载更多
                if (list.size < 10 || activity.lastId == 0) {
                    it.setNoMore(true)
                }
            }
        }

        // Runs even when momentList is null, so an empty first page still shows the placeholder.
        if (activity.mAdapter.items.size == 0) {
            (activity.findViewById<LinearLayout>(R.id.ll_none)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<LinearLayout>(R.id.ll_none)).visibility = View.GONE
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)

        activity.findViewById<LRecyclerView>(R.id.lrv_group_feed_list).refreshComplete(0)
        activity.showToast(msg)
    }
}
