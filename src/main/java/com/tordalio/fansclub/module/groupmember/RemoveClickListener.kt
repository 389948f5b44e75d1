/*
 * Handles taps on a row's gray label. Only in removal mode (type 0, operation 1) does it call the
 * fragment's deleteUser; in every other mode the tap is only reported to VdsAgent.
 */
package com.tordalio.fansclub.module.groupmember

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class RemoveClickListener(private val adapter: MemberAdapter, private val bean: GroupInfoBean.GroupMembersBean) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (adapter.fragment.type == 0 && adapter.fragment.operation == 1) {
            adapter.fragment.deleteUser(bean)
        }
    }
}
