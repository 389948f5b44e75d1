/*
 * On success, sets the member's isFollow to 1 and redraws its row. In follow mode the adapter then
 * hides the action button and shows the gray followed label.
 */
package com.tordalio.fansclub.module.groupmember

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.FollowBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class SetManagerCallback(private val fragment: GroupMemberFragment, private val bean: GroupInfoBean.GroupMembersBean, private val position: Int) : BaseCallback<FcBaseBean<FollowBean>>() {
    override fun onSuccess(resp: FcBaseBean<FollowBean>) {
        bean.isFollow = 1
        fragment.mAdapter.notifyItemChanged(position)
    }
}
