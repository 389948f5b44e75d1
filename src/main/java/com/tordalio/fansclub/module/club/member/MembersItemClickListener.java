/*
 * Opens the personal page of the member whose row was tapped in MembersFragment.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;

import com.tordalio.fansclub.entity.MembersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class MembersItemClickListener implements OnItemClickListener {
    final MembersFragment fragment;

    MembersItemClickListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the items of the fragment's adapter, which are cast to MembersBean, so
        // that adapter must hold members.
        MembersBean bean = (MembersBean) fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), bean.getUserId());
    }
}
