/*
 * Applies one page of group members to the fragment. It stores the page's lastId and total on the
 * fragment, shows the empty layout when the total is 0, and appends the list to the adapter. It
 * turns load-more off when a page is short or empty. On error, it only ends the list's refresh
 * state with a count of 0.
 */
package com.tordalio.fansclub.module.groupmember

import android.view.View
import android.widget.LinearLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.FcListBaseResp
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import com.github.jdsjlzx.recyclerview.LRecyclerView

class MembersLoadCallback(private val fragment: GroupMemberFragment) : BaseCallback<FcBaseBean<FcListBaseResp<GroupInfoBean.GroupMembersBean>>>() {
    override fun onSuccess(resp: FcBaseBean<FcListBaseResp<GroupInfoBean.GroupMembersBean>>) {
        with(fragment) {
            // lastId and total are saved before the append, so the adapter's footer check sees the
            // new total.
            lastId = resp.data.lastId
            totalCount = resp.data.total

            // The empty layout is only ever shown here, never hidden again.
            if (totalCount == 0) {
                view!!.findViewById<LinearLayout>(R.id.layoutEmpty).visibility = View.VISIBLE
            }

            mAdapter.appendMembers(resp.data.list)

            // a page with fewer than 20 entries is the last one
            if (resp.data.list.size != 0) {
                if (resp.data.list.size < 20) {
                    view!!.findViewById<LRecyclerView>(R.id.rvMember).setNoMore(true)
                    view!!.findViewById<LRecyclerView>(R.id.rvMember).setLoadMoreEnabled(false)
                }
            } else {
                view!!.findViewById<LRecyclerView>(R.id.rvMember).setNoMore(true)
                view!!.findViewById<LRecyclerView>(R.id.rvMember).setLoadMoreEnabled(false)
            }

            // The page size is reported so the list can finish its refresh or load-more animation.
            view!!.findViewById<LRecyclerView>(R.id.rvMember).refreshComplete(resp.data.list.size)
        }
    }

    /**
     * BaseCallback's handling runs first; then the list leaves its loading state with zero new
     * items.
     */
    override fun onError(throwable: Throwable?, code: Int, msg: String) {
        super.onError(throwable, code, msg)
        fragment.apply {
            view!!.findViewById<LRecyclerView>(R.id.rvMember).refreshComplete(0)
        }
    }
}
