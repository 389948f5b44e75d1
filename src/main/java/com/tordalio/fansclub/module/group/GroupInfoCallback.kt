/*
 * Passes the fetched group details to the group page for display. On any request error, the base
 * callback handles the error first, then the page is closed.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class GroupInfoCallback(val activity: GroupPageActivity) : BaseCallback<FcBaseBean<GroupInfoBean>>() {

    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {
        val data = resp.data

        activity.showGroupInfo(data)
    }

    override fun onError(e: Throwable?, code: Int, msg: String) {
        super.onError(e, code, msg)
        activity.finish()
    }
}
