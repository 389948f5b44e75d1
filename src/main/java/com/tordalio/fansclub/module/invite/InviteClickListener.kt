/*
 * Forwards a tap on a row's invite button to the activity's invite(), with the friend and row
 * position captured when the row was bound.
 */
package com.tordalio.fansclub.module.invite

import android.view.View

import com.tordalio.fansclub.entity.FriendBean

class InviteClickListener(
    private val adapter: InviteCreateGroupAct.MyAdapter,
    private val user: FriendBean.UsersBean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.getActivity().invite(user, position)
    }
}
