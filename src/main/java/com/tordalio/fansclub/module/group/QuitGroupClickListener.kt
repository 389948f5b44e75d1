/*
 * On click, sends applyGroupJoin for this group's id. ApplyCancelCallback receives the listener
 * itself so that it can reach bean and activity once the response arrives.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import retrofit2.Callback

class QuitGroupClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        RetrofitManager.getApiService().applyGroupJoin(bean.groupId)
                .enqueue(ApplyCancelCallback(this) as Callback<FcBaseBean<List<Void>>>)
    }
}
