/*
 * Load-more calls getClubTopicList again without resetting lastId, unlike GroupRefreshListener.
 */
package com.tordalio.fansclub.module.group

import com.github.jdsjlzx.interfaces.OnLoadMoreListener

internal class LoadMoreListener(val activity: GroupPageActivity) : OnLoadMoreListener {

    override fun onLoadMore() = activity.getClubTopicList(activity.groupId.toInt())
}
