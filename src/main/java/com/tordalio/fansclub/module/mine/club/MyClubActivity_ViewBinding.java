/*
 * Butter Knife binder for MyClubActivity. The constructor finds each required view by id in the
 * source tree and stores it in the activity field of the same name, and unbind nulls them all. A
 * missing id or a wrong view type makes binding throw, with the field named in the message.
 */
package com.tordalio.fansclub.module.mine.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyClubActivity_ViewBinding implements Unbinder {
  private MyClubActivity target;

  @UiThread
  public MyClubActivity_ViewBinding(MyClubActivity target) {
    // Defaults the source to the window decor view, so binding must happen after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClubActivity_ViewBinding(MyClubActivity target, View source) {
    this.target = target;

    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // Only the toolbar id comes from the com.lljjcoder R class; the other ids use the app's R
    // imported above.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rvClubMine = Utils.findRequiredViewAsType(source, R.id.rv_club_mine, "field 'rvClubMine'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClubActivity target = this.target;
    // A second unbind throws. Target is cleared before the fields, marking this binder as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rvClubMine = null;
  }
}
