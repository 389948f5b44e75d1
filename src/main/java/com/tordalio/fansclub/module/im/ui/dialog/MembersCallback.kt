/*
 * Receives the room member list and opens the dialog only when the list is non-empty; a null or
 * empty list leaves it unshown. users is assigned before show() because the dialog's onCreate
 * reads it on first show.
 */
package com.tordalio.fansclub.module.im.ui.dialog

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.NIMUserInfo
import com.tordalio.fansclub.http.retrofit.BaseCallback

class MembersCallback internal constructor(private val dialog: RoomDetailDialog) : BaseCallback<FcBaseBean<List<NIMUserInfo>>>() {

    override fun onSuccess(resp: FcBaseBean<List<NIMUserInfo>>) {
        if (null != resp.data && !resp.data.isEmpty()) {
            dialog.users = resp.data
            dialog.show()
        }
    }
}
