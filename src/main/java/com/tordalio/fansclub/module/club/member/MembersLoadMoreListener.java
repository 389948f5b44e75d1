/*
 * Requests the next page of 10 only when the fragment's member list holds at least 10 entries. For
 * example, 10 loads more, while 7 marks the list finished.
 */
package com.tordalio.fansclub.module.club.member;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class MembersLoadMoreListener implements OnLoadMoreListener {
    final MembersFragment fragment;

    MembersLoadMoreListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.memberBean.getMembers().size() >= 10) {
            fragment.presenter.loadMembers(fragment.clubId + "", fragment.lastId, 10);
        } else {
            fragment.rvNearby.setNoMore(true);
        }
    }
}
