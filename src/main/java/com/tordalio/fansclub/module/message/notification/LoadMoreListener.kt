/*
 * When the list reaches its end, either fetches 20 more after lastId or marks the list as having
 * no more items.
 */
package com.tordalio.fansclub.module.message.notification

import com.tordalio.fansclub.api.ClubRepository
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_notification.*

class LoadMoreListener(val fragment: NotificationFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        // Only the latest page is checked: a page of 8 items ends paging, while a page of 15 still
        // triggers another request.
        if (fragment.mBean.messageList.size < 10) {
            fragment.rv_notification.setNoMore(true)
        } else {
            ClubRepository.getInstance().getNoticeList(fragment.lastId, 20, com.tordalio.fansclub.module.message.notification.LoadMoreCallback(this))
        }
    }

}
