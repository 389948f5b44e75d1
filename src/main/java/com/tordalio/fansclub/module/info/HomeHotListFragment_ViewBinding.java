/*
 * Assigns the fragment's list field from the view with id rv_info in the given root, failing if
 * that view is missing or not an LRecyclerView. unbind clears the field and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.tordalio.fansclub.module.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeHotListFragment_ViewBinding implements Unbinder {
  private HomeHotListFragment target;

  @UiThread
  public HomeHotListFragment_ViewBinding(HomeHotListFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvHome'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
