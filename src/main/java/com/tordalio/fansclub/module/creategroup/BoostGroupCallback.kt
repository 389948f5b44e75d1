/*
 * Handles a successful create-group response. It posts an EventBean tagged "createGroup" that
 * carries the returned group, so EventBus subscribers learn of the new group. It then opens
 * BoostCreateGroupActivity with that same group and finishes the creation screen.
 */
package com.tordalio.fansclub.module.creategroup

import com.tordalio.fansclub.entity.EventBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import com.tordalio.fansclub.module.boostgroup.BoostCreateGroupActivity
import org.greenrobot.eventbus.EventBus

class BoostGroupCallback(private val activity: CreateGroupActivity) :
        BaseCallback<FcBaseBean<GroupInfoBean>>() {
    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {
        //通知pagelist创建成功
        val bean = EventBean<GroupInfoBean>()
        // SaveGroupCallback uses the same "createGroup" tag, so subscribers cannot tell a new
        // group from an edited one by the tag alone.
        bean.from = "createGroup"
        bean.t = resp.data
        EventBus.getDefault().post(bean)
        val groupInfoBean = resp.data
        BoostCreateGroupActivity.launch(activity, groupInfoBean)
        activity.finish()
    }
}
