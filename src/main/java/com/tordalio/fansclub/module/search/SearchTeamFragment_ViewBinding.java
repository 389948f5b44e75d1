/*
 * Links SearchTeamFragment's empty-state layout and results list to views in its layout and
 * unlinks them again. Each lookup checks id and type.
 */
package com.tordalio.fansclub.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class SearchTeamFragment_ViewBinding implements Unbinder {
  private SearchTeamFragment target;

  @UiThread
  public SearchTeamFragment_ViewBinding(SearchTeamFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.rvSearchGroup = Utils.findRequiredViewAsType(source, R.id.rv_search_group, "field 'rvSearchGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws here.
    this.target = null;

    target.llNone = null;
    target.rvSearchGroup = null;
  }
}
