/*
 * Pull-to-refresh restarts the group feed: it clears the adapter and resets lastId to 0 before
 * requesting the first page again.
 */
package com.tordalio.fansclub.module.group

import com.github.jdsjlzx.interfaces.OnRefreshListener

internal class GroupRefreshListener(val activity: GroupPageActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.mAdapter.clearItems()
        activity.lastId = 0
        activity.getClubTopicList(activity.groupId.toInt())
    }
}
