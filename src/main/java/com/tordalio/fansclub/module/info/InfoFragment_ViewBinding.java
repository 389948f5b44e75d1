/*
 * Connects InfoFragment's four view fields to views looked up by id under the given root, and
 * clears them again in unbind. Each lookup goes through Butter Knife's findRequiredViewAsType with
 * a description naming the field. unbind may run only once.
 */
package com.tordalio.fansclub.module.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvHome'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of touching the fragment again.
    this.target = null;

    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
    // Once rvHome is null, the null checks in showResource and stopLoading make those calls return
    // early.
    target.rvHome = null;
  }
}
