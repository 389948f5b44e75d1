/*
 * Binds ZanListActivity's toolbar, like-count and list fields to views found under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.tordalio.fansclub.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lljjcoder.R;

public class ZanListActivity_ViewBinding implements Unbinder {
  private ZanListActivity target;

  @UiThread
  public ZanListActivity_ViewBinding(ZanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanListActivity_ViewBinding(ZanListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    // The toolbar id comes from com.lljjcoder.R, matching the activity's annotation.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.lrvZanList = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.lrv_zan_list, "field 'lrvZanList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvZanNum = null;
    target.lrvZanList = null;
  }
}
