/*
 * Binds the single rvClubList field of ClubRecommendFragment from its root view and sets it to
 * null on unbind. The lookup is required, and a second unbind throws IllegalStateException.
 */
package com.tordalio.fansclub.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClubRecommendFragment_ViewBinding implements Unbinder {
  private ClubRecommendFragment target;

  @UiThread
  public ClubRecommendFragment_ViewBinding(ClubRecommendFragment target, View source) {
    this.target = target;

    target.rvClubList = Utils.findRequiredViewAsType(source, R.id.rv_club_list, "field 'rvClubList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClubList = null;
  }
}
