/*
 * Binds the fragment's four view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * of the wrong type. unbind sets the fields back to null, so the fragment's null checks on rvInfo
 * treat the view as gone.
 */
package com.tordalio.fansclub.module.index.community;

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

public class CommunityFeedListFragment_ViewBinding implements Unbinder {
  private CommunityFeedListFragment target;

  @UiThread
  public CommunityFeedListFragment_ViewBinding(CommunityFeedListFragment target, View source) {
    this.target = target;

    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", LRecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFeedListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfo = null;
    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
  }
}
