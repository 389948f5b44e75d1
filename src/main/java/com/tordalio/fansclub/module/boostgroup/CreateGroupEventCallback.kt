/*
 * On success, the map body is not read; it posts an EventBean with from set to "createGroup" on
 * the default EventBus, then finishes the activity held by the GroupReadyClickListener that sent
 * the request.
 */
package com.tordalio.fansclub.module.boostgroup

import com.tordalio.fansclub.entity.EventBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * 发送 createGroup 事件并关闭页面
 */
class CreateGroupEventCallback internal constructor(private val owner: GroupReadyClickListener) : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
    override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {

        val bean = EventBean<Any>()
        bean.from = "createGroup"
        EventBus.getDefault().post(bean)

        owner.activity.finish()
    }
}
