/*
 * Fills SettingActivity's @BindView fields by finding each view in a root view and casting it to
 * the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.tordalio.fansclub.module.mine;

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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llSettingPush = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_setting_push, "field 'llSettingPush'", LinearLayout.class);
    target.llSettingMore = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_setting_more, "field 'llSettingMore'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_bind, "field 'llBind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind fails at
    // this check. Each binding can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.llSettingPush = null;
    target.llSettingMore = null;
    target.tvLogout = null;
    target.llBind = null;
  }
}
