/*
 * Opens the person page of the friend tapped in the list, looking the record up by position in the
 * adapter's items.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.view.View;

import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

class FriendItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final FriendFragment fragment;

    FriendItemClickListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // list.get throws if the position falls outside the adapter's current items.
        FriendBean.UsersBean usersBean = fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), usersBean.getUserId());
    }
}
