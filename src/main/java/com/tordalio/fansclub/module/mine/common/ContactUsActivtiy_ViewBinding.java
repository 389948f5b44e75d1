/*
 * Fills the contact screen's three view fields by looking each id up under a root view, and clears
 * them again on unbind. A missing id or a view of the wrong class makes findRequiredViewAsType
 * throw, and the string argument names the field in the message. Every lookup is independent, so
 * the order of the assignments has no effect.
 */
package com.tordalio.fansclub.module.mine.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class ContactUsActivtiy_ViewBinding implements Unbinder {
  private ContactUsActivtiy target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole window.
   */
  @UiThread
  public ContactUsActivtiy_ViewBinding(ContactUsActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivtiy_ViewBinding(ContactUsActivtiy target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvContactPs = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_contact_ps, "field 'tvContactPs'", TextView.class);
  }

  /**
   * The local copy of target lets this.target be nulled first, so a second unbind throws "Bindings
   * already cleared." before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvContactPs = null;
  }
}
