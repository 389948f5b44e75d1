/*
 * On a successful role request, resets the bean's isApply to 0 and asks the activity to show role
 * -1.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

internal class RoleCallback(val controller: GroupActionClickListener) : BaseCallback<FcBaseBean<*>>() {

    override fun onSuccess(resp: FcBaseBean<*>) {
        controller.bean.isApply = 0
        controller.activity.showRole(-1)
    }
}
