/*
 * When the request succeeds, marks the member as approved and increases the group total. It then
 * redraws that row and tells GroupMemberAct, if it hosts the fragment, that membership changed.
 */
package com.tordalio.fansclub.module.groupmember

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class RemoveMemberCallback(private val fragment: GroupMemberFragment, private val bean: GroupInfoBean.GroupMembersBean, private val position: Int) : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
    override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {
        // Status 1 is what the adapter's type 1 mode shows as the gray approved label in place of
        // the approve button.
        bean.status = 1
        // The group total grows by one, and the activity is told through markMemberChanged.
        ++fragment.info.groupTotal
        // The position is the one captured when the request was made.
        fragment.mAdapter.notifyItemChanged(position)
        if (fragment.activity is GroupMemberAct) {
            (fragment.activity as GroupMemberAct).markMemberChanged()
        }
    }
}
