/*
 * Routes the user from the group-info response: an isCreated value of exactly 1 opens the group
 * page for data.groupId, and any other value opens the boost create-group screen with the whole
 * info bean.
 */
package com.tordalio.fansclub.module.boostgroup

import android.app.Activity
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import com.tordalio.fansclub.module.group.GroupPageActivity

/**
 * 获取群信息后：已建群则进入群主页，否则进入创建页
 */
class CreateGroupCallback internal constructor(private val activity: Activity) : BaseCallback<FcBaseBean<GroupInfoBean>>() {
    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {
        val data = resp.data

        if (data.isCreated == 1) {
            GroupPageActivity.start(activity, data.groupId)
        } else {
            BoostCreateGroupActivity.launch(activity, data)
        }
    }
}
