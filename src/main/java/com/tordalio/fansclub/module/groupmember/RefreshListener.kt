/*
 * Pull-to-refresh restarts paging from the start. It resets lastId to 0, empties the adapter,
 * re-enables load-more (which a short last page may have turned off), then calls getData.
 */
package com.tordalio.fansclub.module.groupmember

import com.tordalio.fansclub.R
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView

internal class RefreshListener(private val fragment: GroupMemberFragment) : OnRefreshListener {
    override fun onRefresh() {
        fragment.apply {
            lastId=0
            mAdapter.clear()
            view!!.findViewById<LRecyclerView>(R.id.rvMember).setLoadMoreEnabled(true)
            getData()
        }
    }
}
