/*
 * Opens the personal page of the user in the tapped row of the fragment's praise list.
 */
package com.tordalio.fansclub.module.find;

import android.view.View;

import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class PraiseItemClickListener implements OnItemClickListener {

    final FindPraiseFragment fragment;

    PraiseItemClickListener(FindPraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into the adapter's items, and the item is cast to UsersBean.
        UsersBean bean = (UsersBean) fragment.adapter.getItems().get(position);
        PersonPageActivity.start(fragment.getContext(), bean.getUserId());
    }

}
