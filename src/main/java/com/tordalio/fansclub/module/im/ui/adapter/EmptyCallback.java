/*
 * Callback for session removal requests that does nothing on success; the adapter it receives is
 * only stored.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import com.tordalio.fansclub.base.ResultCallback;

class EmptyCallback extends ResultCallback<Void> {
    final ImSessionListAdapter owner;

    EmptyCallback(ImSessionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {

    }
}
