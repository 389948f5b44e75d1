/*
 * Stores a position reported through IntCallback in selectedPosition, the row that share and
 * detail events update.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.module.IntCallback;

class InfoPositionListener implements IntCallback {
    final InfoFragment fragment;

    InfoPositionListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        fragment.selectedPosition = position;
    }
}
