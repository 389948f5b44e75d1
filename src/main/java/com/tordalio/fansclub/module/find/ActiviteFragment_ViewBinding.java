/*
 * Binds the fragment's one view field from an inflated layout and clears it again. The constructor
 * finds riv_activite in source and assigns it to rivActivite, and unbind sets the field back to
 * null.
 */
package com.tordalio.fansclub.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.RoundImageView;

public class ActiviteFragment_ViewBinding implements Unbinder {
    private ActiviteFragment target;

    @UiThread
    public ActiviteFragment_ViewBinding(ActiviteFragment target, View source) {
        this.target = target;

        target.rivActivite = Utils.findRequiredViewAsType(source, R.id.riv_activite, "field 'rivActivite'", RoundImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiviteFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivActivite = null;
    }
}
