package com.tordalio.fansclub.module.groupmember

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ActionClickListener(
        private val adapter: MemberAdapter,
        private val bean: GroupInfoBean.GroupMembersBean,
        private val position: Int
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // type 0 with operation 0 follows the member; type 1 calls approveApply; any other mode
        // does nothing. Position is the one captured at bind time.
        if (adapter.fragment.type == 0 && adapter.fragment.operation == 0) {
            adapter.fragment.follow(bean, position)
        } else if (adapter.fragment.type == 1) {
            adapter.fragment.approveApply(bean, position)
        }
    }
}
