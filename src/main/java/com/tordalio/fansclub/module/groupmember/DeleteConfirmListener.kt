/*
 * Removes a group member once the user confirms the dialog. It sends the removal request for the
 * fragment's groupId and the bean's userId. It then hands itself to RemoveMemberCallback2, which
 * reads fragment and bean back from it on success.
 */
package com.tordalio.fansclub.module.groupmember

import android.content.DialogInterface
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DeleteConfirmListener(
        val fragment: GroupMemberFragment,
        val bean: GroupInfoBean.GroupMembersBean
) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        // The listener itself is passed to the callback rather than copies of its fields, which is
        // why fragment and bean are public vals.
        RetrofitManager.getApiService().removeGroupMember(fragment.info.groupId, bean.userId)
                .enqueue(RemoveMemberCallback2(
                        this
                ))
    }
}
