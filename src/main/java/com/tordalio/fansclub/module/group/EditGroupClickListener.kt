/*
 * Menu click that opens the create-group screen in edit mode for this group with request code
 * 10011, then dismisses the group page's popup menu.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.creategroup.CreateGroupActivity

/**
 *
 * 执行修改粉丝团
 *
 */
internal class EditGroupClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        CreateGroupActivity.startForEdit(activity, 10011, bean)
        activity.mPopupWindow.dismiss()
    }
}
