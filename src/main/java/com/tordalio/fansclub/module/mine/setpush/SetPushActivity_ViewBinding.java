/*
 * Binds SetPushActivity's view fields to the views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under the given root, and findRequiredViewAsType fails when a view is absent or
 * has a different type. unbind clears the target reference and sets every bound field to null.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;
import com.suke.widget.SwitchButton;

public class SetPushActivity_ViewBinding implements Unbinder {
  private SetPushActivity target;

  @UiThread
  public SetPushActivity_ViewBinding(SetPushActivity target) {
    // The decor view is the window's top-level view, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPushActivity_ViewBinding(SetPushActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported com.lljjcoder.R, matching the @BindView on
    // SetPushActivity.toolbar. The other ids use com.tordalio.fansclub.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.sbAttention = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_attention, "field 'sbAttention'", SwitchButton.class);
    target.sbPinglun = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_pinglun, "field 'sbPinglun'", SwitchButton.class);
    target.sbLiao = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_liao, "field 'sbLiao'", SwitchButton.class);
    target.sbZan = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_zan, "field 'sbZan'", SwitchButton.class);
    target.sbParty = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_party, "field 'sbParty'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPushActivity target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.sbAttention = null;
    target.sbPinglun = null;
    target.sbLiao = null;
    target.sbZan = null;
    target.sbParty = null;
  }
}
