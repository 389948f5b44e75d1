/*
 * Shares the group page through shareByWeChat with flag 1, the moments button's value.
 */
package com.tordalio.fansclub.module.invite

import android.view.View

class ShareMomentsClickListener(private val activity: InviteCreateGroupAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.shareByWeChat(1)
    }
}
