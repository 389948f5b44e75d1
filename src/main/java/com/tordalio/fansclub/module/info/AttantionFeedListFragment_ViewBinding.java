/*
 * Connects an AttantionFeedListFragment to its layout: the constructor finds four views by id in
 * the given root and assigns them to the fragment's fields, and unbind clears those fields and the
 * target. Unbind may run once; a second call throws IllegalStateException.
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

public class AttantionFeedListFragment_ViewBinding implements Unbinder {
  private AttantionFeedListFragment target;

  @UiThread
  public AttantionFeedListFragment_ViewBinding(AttantionFeedListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, so the layout must
    // contain all four ids with these view classes.
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvHome'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttantionFeedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
    target.rvHome = null;
  }
}
