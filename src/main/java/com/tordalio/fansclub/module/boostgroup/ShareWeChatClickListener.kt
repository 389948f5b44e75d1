/*
 * On click, reports to VdsAgent and then calls the activity's WeChat share with argument 0, where
 * ShareTimelineClickListener passes 1.
 */
package com.tordalio.fansclub.module.boostgroup

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ShareWeChatClickListener(val activity: BoostCreateGroupActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.shareByWeChat(0)
    }
}
