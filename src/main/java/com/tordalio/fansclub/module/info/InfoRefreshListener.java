/*
 * Restarts the info list on pull-to-refresh. It resets lastId to 0, clears the adapter if one
 * exists, and requests the first page of the current type when a presenter exists.
 */
package com.tordalio.fansclub.module.info;

class InfoRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final InfoFragment fragment;

    InfoRefreshListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.lastId = 0;
        if (fragment.adapter != null) {
            fragment.adapter.clearItems();
        }

        if (fragment.presenter != null) {
            fragment.presenter.loadFeedsByType("" + fragment.lastId, 10 , fragment.type);
        }
    }
}
