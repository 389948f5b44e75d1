/*
 * Opens the group member screen for the group, passing 10012; clicks do nothing while bean.role is
 * 0.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.groupmember.GroupMemberAct

class MemberListClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        if (bean.role != 0) {
            GroupMemberAct.start(activity, 10012, bean)
        }
    }
}
