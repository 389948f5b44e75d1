/*
 * Sends a tap on a notification row to a screen picked by the row's type; any other type does
 * nothing.
 */
package com.tordalio.fansclub.module.message.notification

import android.view.View
import com.tordalio.fansclub.module.detail.DetailsActivity
import com.tordalio.fansclub.module.groupmember.GroupMemberAct
import com.github.jdsjlzx.interfaces.OnItemClickListener

internal class ItemClickListener(private val fragment: NotificationFragment) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {

        val bean = fragment.mAdapter.items[position]
        // types 20 and 21 open the moment, type 22 opens the group members of the sender
        if (bean.type == 20 || bean.type == 21) {
            DetailsActivity.start(fragment.hostContext, bean.momentId)
        } else if (bean.type == 22) {
            // The sender's fromId is passed as the group id, converted to Long; the 0 argument is
            // passed through unchanged.
            GroupMemberAct.startByGroupId(fragment.activity!!, 0, bean.fromId.toLong())
        }
    }
}
