/*
 * Dialog handler that enqueues the leave-group request for groupId. The clicked button is not
 * checked, so any button using this listener sends the request.
 */
package com.tordalio.fansclub.module.group

import android.content.DialogInterface
import com.tordalio.fansclub.http.retrofit.RetrofitManager

internal class LeaveGroupDialogListener(val activity: GroupPageActivity, val groupId: Long) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        RetrofitManager.getApiService().leaveGroup(groupId).enqueue(LeaveGroupCallback(this))
    }
}
