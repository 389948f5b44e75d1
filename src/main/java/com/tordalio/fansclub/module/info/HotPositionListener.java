/*
 * Mirrors a position reported through IntCallback into the hot fragment's currentPosition field.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.module.IntCallback;

class HotPositionListener implements IntCallback {
    final HomeHotListFragment fragment;

    HotPositionListener(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        fragment.currentPosition = position;
    }
}
