/*
 * Dialog click handler that reports the click to VdsAgent, then requests cancellation of the
 * current groupReadyId, handing the result to CreateGroupEventCallback.
 */
package com.tordalio.fansclub.module.boostgroup

import android.content.DialogInterface
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GroupReadyClickListener(val activity: BoostCreateGroupActivity) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(di: DialogInterface, i: Int) {
        VdsAgent.onClick(this, di, i)
        // mGroupInfo must be set before this click, or the non-null assertion throws.
        RetrofitManager.getApiService().cancelGroupReady(activity.mGroupInfo!!.groupReadyId)
            .enqueue(CreateGroupEventCallback(this))
    }
}
