/*
 * Finds TeamListActivity's toolbar, collapsing toolbar, team list and create button under a root
 * view and writes them into its package-visible fields. unbind sets them back to null and throws
 * if it is called twice.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lljjcoder.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported com.lljjcoder R class, while the other three views
    // use the app's own R, matching the ids in the activity's BindView annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rv_teams = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_teams, "field 'rv_teams'", LRecyclerView.class);
    target.tv_create_team = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rv_teams = null;
    target.tv_create_team = null;
  }
}
