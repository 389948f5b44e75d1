/*
 * Stores the fetched group info on the activity, then calls initUI and then loadData, so both run
 * only after mGroupInfo holds the response.
 */
package com.tordalio.fansclub.module.boostgroup

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class GroupInfoCallback internal constructor(private val activity: BoostCreateGroupActivity) : BaseCallback<FcBaseBean<GroupInfoBean>>() {
    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {

        activity.mGroupInfo = resp.data

        activity.initUI()

        activity.loadData()
    }
}
