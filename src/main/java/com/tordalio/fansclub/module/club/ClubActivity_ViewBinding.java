/*
 * Binds ClubActivity's view fields from a root view and sets them to null again on unbind. The
 * one-argument constructor uses the activity's window decor view as the root, so it must run after
 * the content view is set. Every lookup is required: findRequiredViewAsType throws if an id is
 * missing or the view has another type, and the message names the field. unbind can be called once
 * only.
 */
package com.tordalio.fansclub.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClubActivity_ViewBinding implements Unbinder {
  private ClubActivity target;

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target, View source) {
    this.target = target;

    target.miClub = Utils.findRequiredViewAsType(source, R.id.mi_club, "field 'miClub'", MagicIndicator.class);
    target.miClubSmall = Utils.findRequiredViewAsType(source, R.id.mi_club_small, "field 'miClubSmall'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctlClubPage = Utils.findRequiredViewAsType(source, R.id.ctl_club_page, "field 'ctlClubPage'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpClub = Utils.findRequiredViewAsType(source, R.id.vp_club, "field 'vpClub'", ViewPager.class);
    // lineFind is a plain View, so it is looked up without a type check.
    target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
    target.ibClubRecommend = Utils.findRequiredViewAsType(source, R.id.ib_club_recommend, "field 'ibClubRecommend'", ImageButton.class);
    target.ibClubRecommendSmall = Utils.findRequiredViewAsType(source, R.id.ib_club_recommend_small, "field 'ibClubRecommendSmall'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding keeps no reference to the activity once it is unbound.
    this.target = null;

    target.miClub = null;
    target.miClubSmall = null;
    target.toolbar = null;
    target.ctlClubPage = null;
    target.appbar = null;
    target.vpClub = null;
    target.lineFind = null;
    target.ibClubRecommend = null;
    target.ibClubRecommendSmall = null;
  }
}
