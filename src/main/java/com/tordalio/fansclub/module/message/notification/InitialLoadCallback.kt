/*
 * Handles the first page of notifications: it stores the page and its paging cursor on the
 * fragment, toggles the empty-state view, then appends the items and ends the list's loading
 * state.
 */
package com.tordalio.fansclub.module.message.notification

import android.view.View
import com.tordalio.fansclub.entity.NotificationBean
import com.draleno.corelib.business.BusinessCallback
import kotlinx.android.synthetic.main.fragment_notification.*

internal class InitialLoadCallback(private val fragment: NotificationFragment) : BusinessCallback(null) {

    override fun onSuccess(data: Any) {
        val result = data as NotificationBean
        fragment.mBean = result
        fragment.lastId = result.lastId
        // A null ll_none means the fragment's view is gone, so the list is left alone; mBean and
        // lastId are still updated first.
        if (fragment.ll_none != null) {
            if (result.messageList.size == 0) {
                fragment.ll_none.visibility = View.VISIBLE
            } else {
                fragment.ll_none.visibility = View.GONE
            }
        } else {
            return
        }
        fragment.mAdapter.appendItems(result.messageList)
        fragment.rv_notification.refreshComplete(20)
    }

}
