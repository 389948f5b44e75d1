/*
 * On success, replaces the adapter's entire list with the returned groups. mAdapter is lateinit,
 * so it must exist before a response arrives; initView ensures this by creating it before calling
 * getGroupList.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupListBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class FindGroupCallback(val activity: FindGroupListActivity) : BaseCallback<FcBaseBean<GroupListBean>>() {
    override fun onSuccess(resp: FcBaseBean<GroupListBean>) {
        activity.mAdapter.replaceData(resp.data.list)
    }
}
