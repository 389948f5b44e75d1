/*
 * Debounced click listener built with a view binding and the publish activity; each click that
 * passes the debounce is forwarded to setClick with the tapped view.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener4 extends DebouncingOnClickListener {
    final PublishActivity_ViewBinding binding;
    final PublishActivity activity;

    BindingClickListener4(PublishActivity_ViewBinding binding, PublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setClick(view);
    }
}
