/*
 * Runs when the attention list asks for more rows. It decides whether another page may exist by
 * looking at the size of the last page the fragment received.
 */
package com.tordalio.fansclub.module.info;

class AttentionLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final AttantionFeedListFragment fragment;

    AttentionLoadMoreListener(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A full page of 10 items means more may follow, so the next page is requested from
        // lastId. For example, a last page of 7 marks the list as having no more.
        if (fragment.resourceBean.getMomentList().size() >= 10) {
            fragment.presenter.loadAttentionFeeds(fragment.lastId + "", 10);
        } else {
            fragment.rvHome.setNoMore(true);
        }
    }
}
