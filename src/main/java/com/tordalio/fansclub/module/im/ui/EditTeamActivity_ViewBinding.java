/*
 * Connects EditTeamActivity's toolbar, collapsing toolbar layout and list to the views of its
 * layout, failing if any id is missing. unbind nulls those three fields and throws if called a
 * second time.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class EditTeamActivity_ViewBinding implements Unbinder {
  private EditTeamActivity target;

  @UiThread
  public EditTeamActivity_ViewBinding(EditTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamActivity_ViewBinding(EditTeamActivity target, View source) {
    this.target = target;

    // The unqualified R is the imported com.lljjcoder.R, so the toolbar id comes from that library
    // while the other two use the app's R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rv_users = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_users, "field 'rv_users'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rv_users = null;
  }
}
