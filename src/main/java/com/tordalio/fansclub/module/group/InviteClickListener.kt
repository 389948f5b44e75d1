/*
 * Menu click that opens the invite screen for this group, passing true as the third argument, then
 * dismisses the group page's popup menu.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.invite.InviteCreateGroupAct

/**
 *
 * 执行创建分享
 *
 */
internal class InviteClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        InviteCreateGroupAct.start(activity, bean, true)
        activity.mPopupWindow.dismiss()
    }
}
