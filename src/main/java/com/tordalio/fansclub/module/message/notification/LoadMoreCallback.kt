/*
 * Appends a further page of notifications and advances the paging cursor, but leaves the
 * empty-state view as it is.
 */
package com.tordalio.fansclub.module.message.notification

import com.tordalio.fansclub.entity.NotificationBean
import com.draleno.corelib.business.BusinessCallback
import kotlinx.android.synthetic.main.fragment_notification.*

class LoadMoreCallback(private val listener: LoadMoreListener) : BusinessCallback(null) {

    override fun onSuccess(data: Any) {
        // Does nothing once the fragment's view is destroyed, because rv_notification would then
        // be unavailable.
        if (listener.fragment.view == null) return
        val result = data as NotificationBean
        // Replacing mBean makes LoadMoreListener's next size check read this newest page.
        listener.fragment.mBean = result
        listener.fragment.lastId = result.lastId
        listener.fragment.mAdapter.appendItems(result.messageList)
        listener.fragment.rv_notification.refreshComplete(20)
    }

}
