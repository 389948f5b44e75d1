/*
 * Wires the four views of ClubTeamActivity onto its fields and clears them again. The one-argument
 * constructor binds from the window's decor view, while the other accepts any root view. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time. The toolbar id comes
 * from the com.lljjcoder R class, matching the activity's annotation, while the other three ids
 * come from the app's own R.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class ClubTeamActivity_ViewBinding implements Unbinder {
    private ClubTeamActivity target;

    @UiThread
    public ClubTeamActivity_ViewBinding(ClubTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubTeamActivity_ViewBinding(ClubTeamActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.rv_users = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_users, "field 'rv_users'", RecyclerView.class);
        target.tv_create_team = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubTeamActivity target = this.target;
        // unbind works once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.rv_users = null;
        target.tv_create_team = null;
    }
}
