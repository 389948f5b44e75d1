/*
 * Opens the tapped member's personal page. After reporting the click to VdsAgent, it starts
 * PersonPageActivity from the holder's context, passing the member's userId converted to Int.
 */
package com.tordalio.fansclub.module.groupmember

import android.view.View
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.mine.page.PersonPageActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class UserPageClickListener(private val holder: BaseViewHolder,
                                     private val bean: GroupInfoBean.GroupMembersBean
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        PersonPageActivity.start(holder.context, bean.userId.toInt())
    }
}
