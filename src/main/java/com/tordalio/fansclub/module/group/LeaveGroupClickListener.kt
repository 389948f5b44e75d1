/*
 * Menu click that passes this group's id to the activity's leaveGroup and then dismisses the popup
 * menu.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean

/**
 *
 * 执行离开群组
 *
 */
internal class LeaveGroupClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.leaveGroup(bean.groupId)
        activity.mPopupWindow.dismiss()
    }
}
