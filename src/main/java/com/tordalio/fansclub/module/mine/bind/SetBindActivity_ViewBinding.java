/*
 * Butter Knife binder for SetBindActivity. The constructor looks up each @BindView id in the given
 * view tree and assigns it to the matching activity field, and unbind nulls those fields again.
 * Every lookup is required, so a missing id or a view of the wrong type makes binding throw an
 * exception naming the field.
 */
package com.tordalio.fansclub.module.mine.bind;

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

public class SetBindActivity_ViewBinding implements Unbinder {
  private SetBindActivity target;

  @UiThread
  public SetBindActivity_ViewBinding(SetBindActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBindActivity_ViewBinding(SetBindActivity target, View source) {
    this.target = target;

    // Only the toolbar id comes from the imported com.lljjcoder R class, matching its annotation
    // in SetBindActivity. Every id below names the app's R in full.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    // The divider views are stored as plain View, so the untyped lookup is used and no cast is
    // needed.
    target.lineChangePassword = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.line_change_password, "field 'lineChangePassword'");
    target.llBindWx = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    target.lineBindWx = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.line_bind_wx, "field 'lineBindWx'");
    target.ivBindWx = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_bind_wx, "field 'ivBindWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binder counts as spent from this point on.
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.llChangePassword = null;
    target.lineChangePassword = null;
    target.llBindWx = null;
    target.lineBindWx = null;
    target.ivBindWx = null;
  }
}
