/*
 * After a successful follow request, marks the user as followed (isLike 1) and redraws that row,
 * so MemberAdapter swaps the like button for the followed label.
 */
package com.tordalio.fansclub.module.im.ui.dialog

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.FollowBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class FollowCallback(private val item: LikeClickListener) : BaseCallback<FcBaseBean<FollowBean>>() {

    override fun onSuccess(resp: FcBaseBean<FollowBean>) {
        item.user.setIsLike(1)
        item.adapter.notifyItemChanged(item.position)
    }
}
