/*
 * Removes one tag row from a DeletableTagAdapter when its delete icon is clicked: it first passes
 * the item to the adapter's delete listener, then removes it by index and redraws.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeletableTagClickListener implements View.OnClickListener {
    final DeletableTagAdapter owner;
    final int position;

    DeletableTagClickListener(DeletableTagAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.deleteListener.onTagDelete(owner.items.get(position));
        owner.items.remove(position);
        owner.notifyDataSetChanged();
    }
}
