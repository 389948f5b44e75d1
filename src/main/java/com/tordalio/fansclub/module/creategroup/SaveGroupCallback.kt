/*
 * Handles a successful group save. It copies the edited title, description and uploaded logo URL
 * into the activity's info object. It broadcasts the returned group over EventBus and hands the
 * group back to the calling screen as an activity result before finishing.
 */
package com.tordalio.fansclub.module.creategroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordalio.fansclub.entity.EventBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import org.greenrobot.eventbus.EventBus

class SaveGroupCallback(private val activity: CreateGroupActivity) :
        BaseCallback<FcBaseBean<GroupInfoBean>>() {
    override fun onSuccess(resp: FcBaseBean<GroupInfoBean>) {
        // The local info is updated from the activity's fields, not from resp.data.
        activity.info.groupName = activity.title
        activity.info.groupIntro = activity.desc
        activity.info.groupLogo = activity.remoteHeaderPic
        //通知grouppage更新
        val bean = EventBean<GroupInfoBean>()
        bean.from = "createGroup"
        bean.t = resp.data
        EventBus.getDefault().post(bean)

        //普通方式更新
        val intent = Intent()
        val bundle = Bundle()
        // The caller must read the "edit" bundle first, then the "editBean" entry inside it, which
        // requires GroupInfoBean to be Serializable.
        bundle.putSerializable("editBean", resp.data)
        intent.putExtra("edit", bundle)
        // setResult is called before finish so the result reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
