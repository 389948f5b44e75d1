/*
 * Opens the publish screen on each tap: the click is first reported to VdsAgent, then
 * PublishLastActivity.start gets the activity, the group bean and 10013.
 */
package com.tordalio.fansclub.module.group

import android.view.View

import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.publish.PublishLastActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 话题页面去发布
 */
internal class PublishGroupClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        PublishLastActivity.start(activity, bean, 10013)
    }
}
