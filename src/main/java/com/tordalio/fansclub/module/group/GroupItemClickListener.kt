/*
 * Click handler for a group list row. A positive groupId opens that group's page; a groupId of
 * zero or below instead opens the boost-create screen by groupReadyId, which requires the
 * adapter's context to be an Activity.
 */
package com.tordalio.fansclub.module.group

import android.app.Activity
import android.view.View
import com.tordalio.fansclub.entity.GroupListBean
import com.tordalio.fansclub.module.boostgroup.BoostCreateGroupActivity

internal class GroupItemClickListener(val adapter: GroupListAdapter, val bean: GroupListBean.ListBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (bean.groupId > 0) {
            GroupPageActivity.start(adapter.context, bean.groupId.toLong())
        } else {
            BoostCreateGroupActivity.launchById(adapter.context as Activity, bean.groupReadyId.toLong())
        }
    }
}
