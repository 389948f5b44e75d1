/*
 * Fills the settings screen's five view fields from a root view and clears them on unbind.
 * findRequiredViewAsType throws if an id is absent or the view is of another class, and names the
 * field from the string argument in its message. The fields are assigned in a different order from
 * their declarations in the activity; this is harmless because each lookup is independent. The
 * activity's click listeners and the version text depend on these fields being set.
 */
package com.tordalio.fansclub.module.mine.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class SetCommonActivity_ViewBinding implements Unbinder {
  private SetCommonActivity target;

  /**
   * The decor view is the root, so views anywhere in the window can be found.
   */
  @UiThread
  public SetCommonActivity_ViewBinding(SetCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCommonActivity_ViewBinding(SetCommonActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.llAboutFc = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_about_fc, "field 'llAboutFc'", LinearLayout.class);
    target.tv_about = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_about, "field 'tv_about'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.llContact = null;
    target.llAboutFc = null;
    target.tv_about = null;
  }
}
