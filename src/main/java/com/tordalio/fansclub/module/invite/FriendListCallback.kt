/*
 * Handles one page of the friend list. It appends the users, shows the empty view when the first
 * page is empty, stops load-more on a short page and advances the activity's page counter.
 */
package com.tordalio.fansclub.module.invite

import android.view.View
import android.widget.LinearLayout

import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.FriendBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import kotlinx.android.synthetic.main.activity_invite_create_group.*

class FriendListCallback(private val activity: InviteCreateGroupAct) :
    BaseCallback<FcBaseBean<FriendBean>>() {
    override fun onSuccess(respBean: FcBaseBean<FriendBean>) {
        if (activity.page == 1) {
            activity.mAdapter.appendItems(respBean.data.users)
            // llNone shows only when the first page reports a total of 0 or less.
            if (respBean.data.totalNum <= 0 && activity.page == 1) {
                activity.findViewById<LinearLayout>(R.id.llNone).visibility = View.VISIBLE
            } else {
                activity.findViewById<LinearLayout>(R.id.llNone).visibility = View.GONE
            }
        } else {
            activity.mAdapter.appendItems(respBean.data.users)
        }
        activity.totalNum = respBean.data.totalNum
        if (respBean.data.users.size > 0) {
            // Fewer than the 20 requested marks the last page. With 45 friends, the pages hold 20,
            // 20 and 5, and the third one disables load-more.
            if (respBean.data.users.size < 20) {
                activity.rvUsers.setNoMore(true)
                activity.rvUsers.setLoadMoreEnabled(false)
            }
        } else {
            activity.rvUsers.setNoMore(true)
            activity.rvUsers.setLoadMoreEnabled(false)
        }
        activity.rvUsers.refreshComplete(respBean.data.users.size)
        activity.page++
    }

    // A failure ends the refresh indicator with 0 items and leaves page unchanged, so the next
    // load asks for the same page again.
    override fun onError(e: Throwable, code: Int, msg: String) {
        super.onError(e, code, msg)
        activity.rvUsers.refreshComplete(0)
    }


}
