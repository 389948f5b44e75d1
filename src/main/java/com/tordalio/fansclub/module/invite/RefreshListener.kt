/*
 * Pull-to-refresh restarts paging: it clears the rows, resets page to 1, re-enables load-more
 * after a short page turned it off, then fetches again.
 */
package com.tordalio.fansclub.module.invite

import com.github.jdsjlzx.interfaces.OnRefreshListener
import kotlinx.android.synthetic.main.activity_invite_create_group.*

class RefreshListener(private val activity: InviteCreateGroupAct) : OnRefreshListener {
    override fun onRefresh() {
        activity.mAdapter.clearItems()
        activity.page = 1
        activity.rvUsers.setLoadMoreEnabled(true)
        activity.getDatas()
    }
}
