/*
 * After a successful request, sets the listener's group isApply flag to 0 and asks the page to
 * refresh its role display with -1.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class ApplyCancelCallback(private val listener: QuitGroupClickListener) : BaseCallback<FcBaseBean<*>>() {
    override fun onSuccess(resp: FcBaseBean<*>) {
        listener.bean.isApply = 0
        listener.activity.showRole(-1)
    }
}
