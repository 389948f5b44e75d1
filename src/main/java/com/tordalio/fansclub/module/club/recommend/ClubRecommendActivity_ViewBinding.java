/*
 * Butterknife view binding for ClubRecommendActivity. The constructor finds the toolbar, the
 * vertical tab strip, the vertical pager and the search bar by ID under a root view and stores
 * them in the activity's fields; unbind sets those fields back to null.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draleno.corelib.widget.verticaltablayout.VerticalTabLayout;
import com.draleno.corelib.widget.verticaltablayout.VerticalViewPager;
import com.lljjcoder.R;

public class ClubRecommendActivity_ViewBinding implements Unbinder {
  private ClubRecommendActivity target;

  @UiThread
  public ClubRecommendActivity_ViewBinding(ClubRecommendActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubRecommendActivity_ViewBinding(ClubRecommendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another class, naming the quoted field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vtlClubType = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.vtl_club_type, "field 'vtlClubType'", VerticalTabLayout.class);
    target.vvpClub = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.vvp_club, "field 'vvpClub'", VerticalViewPager.class);
    target.llSearchClub = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_search_club, "field 'llSearchClub'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubRecommendActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vtlClubType = null;
    target.vvpClub = null;
    target.llSearchClub = null;
  }
}
