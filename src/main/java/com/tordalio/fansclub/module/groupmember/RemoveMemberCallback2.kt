/*
 * After a confirmed removal succeeds, removes the member from the adapter, which also lowers
 * totalCount. It then lowers the group's groupTotal and notifies GroupMemberAct when it hosts the
 * fragment.
 */
package com.tordalio.fansclub.module.groupmember

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class RemoveMemberCallback2 internal constructor(private val source: DeleteConfirmListener) : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
    override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {
        source.fragment.mAdapter.removeMember(source.bean)
        --source.fragment.info.groupTotal
        if (source.fragment.activity is GroupMemberAct) {
            (source.fragment.activity as GroupMemberAct).markMemberChanged()
        }
    }
}
