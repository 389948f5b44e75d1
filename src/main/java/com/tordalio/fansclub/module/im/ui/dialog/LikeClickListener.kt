/*
 * Click handler for a member row's like button. It reports the click to the analytics SDK, then
 * sends a follow request only while the user is not followed; the request's FollowCallback updates
 * this same row through the adapter and position kept here.
 */
package com.tordalio.fansclub.module.im.ui.dialog

import android.view.View
import com.tordalio.fansclub.entity.NIMUserInfo
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class LikeClickListener(internal val adapter: MemberAdapter, internal val user: NIMUserInfo, internal val position: Int) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (user.isIsLike() == 0) {
            RetrofitManager.getApiService().followUser(user.userId, 1)
                .enqueue(FollowCallback(this))
        }
    }
}
