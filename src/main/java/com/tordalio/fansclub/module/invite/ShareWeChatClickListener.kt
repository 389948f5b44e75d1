/*
 * Shares the group page through shareByWeChat with flag 0 for the WeChat button.
 */
package com.tordalio.fansclub.module.invite

import android.view.View

class ShareWeChatClickListener(private val activity: InviteCreateGroupAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.shareByWeChat(0)
    }
}
