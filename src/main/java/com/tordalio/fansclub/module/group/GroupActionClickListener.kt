/*
 * Sends a join application for the shown group on each tap: the click is first reported to
 * VdsAgent, then applyGroupJoin is enqueued with the bean's group id and RoleCallback gets this
 * listener.
 */
package com.tordalio.fansclub.module.group

import android.view.View

import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GroupActionClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        RetrofitManager.getApiService().applyGroupJoin(bean.groupId).enqueue(RoleCallback(this) as retrofit2.Callback<com.tordalio.fansclub.entity.FcBaseBean<List<Void>>>)
    }
}
