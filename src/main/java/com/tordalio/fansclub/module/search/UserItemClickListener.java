/*
 * Opens the person page for the user at the clicked position in the user search fragment's
 * adapter, using that fragment's context.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class UserItemClickListener implements OnItemClickListener {
    final SearchUserFragment fragment;

    UserItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        UsersBean list = fragment.adapter.getItems().get(position);
        // Only the user id is passed on to the person page.
        PersonPageActivity.start(fragment.getContext(), list.getUserId());
    }
}
