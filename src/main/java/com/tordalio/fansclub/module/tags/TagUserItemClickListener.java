/*
 * Opens a user's profile page when a row of the tag's user list is tapped, using the user id from
 * the adapter item at that position.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class TagUserItemClickListener implements OnItemClickListener {

    final TagUserFragment fragment;


    TagUserItemClickListener(TagUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Each item is cast to UsersBean, so the adapter must hold only that type.
        UsersBean usersBean = (UsersBean) fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), usersBean.getUserId());
    }
}
