/*
 * Runs after a successful leave-group request. It posts an EventBean on the default EventBus
 * carrying the group id with from set to leaveGroup, and only then finishes the group page.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.entity.EventBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import org.greenrobot.eventbus.EventBus

class LeaveGroupCallback internal constructor(internal val listener: LeaveGroupDialogListener) : BaseCallback<FcBaseBean<List<Void>>>() {

    override fun onSuccess(resp: FcBaseBean<List<Void>>) {
        val event = EventBean<Long>()
        event.t = listener.groupId
        event.from = "leaveGroup"

        EventBus.getDefault().post(event)
        listener.activity.finish()
    }
}
