/*
 * On a successful group-info request, opens GroupMemberAct from the given activity with the stored
 * type, the response's data and the value 1.
 */
package com.tordalio.fansclub.module.groupmember

import android.app.Activity
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class GroupInfoCallback(private val activity: Activity, private val type:Int) : BaseCallback<FcBaseBean<GroupInfoBean>>(){

    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {
        GroupMemberAct.start(activity,type, resp.data, 1)
    }
}
