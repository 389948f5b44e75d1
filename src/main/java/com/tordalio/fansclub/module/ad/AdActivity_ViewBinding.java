/*
 * Looks up the ad image, start image and skip label by id and assigns them to the matching
 * AdActivity fields, then clears them again on unbind. The one-argument constructor searches the
 * activity's decor view.
 */
package com.tordalio.fansclub.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    @UiThread
    public AdActivity_ViewBinding(AdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is absent or has
        // another type.
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.ivStart = null;
        target.tvJump = null;
    }
}
