/*
 * Butterknife binding for SearchClubActivity. The constructor finds eight views by ID under a root
 * and stores them in the activity's fields, and unbind sets those fields back to null. The lookups
 * run during construction, so the activity's layout must already be in place.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.ClearEditText;
import com.draleno.corelib.widget.tag.FlowTagLayout;

public class SearchClubActivity_ViewBinding implements Unbinder {
  private SearchClubActivity target;

  @UiThread
  public SearchClubActivity_ViewBinding(SearchClubActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClubActivity_ViewBinding(SearchClubActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or not of the stated class, and the message uses
    // the quoted field text.
    target.ibSearchClub = Utils.findRequiredViewAsType(source, R.id.ib_search_club, "field 'ibSearchClub'", ImageButton.class);
    target.etSearchClub = Utils.findRequiredViewAsType(source, R.id.et_search_club, "field 'etSearchClub'", ClearEditText.class);
    // The toolbar ID comes from the com.lljjcoder R class, matching the activity's @BindView; the
    // other views use the app's R.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flSearchClub = Utils.findRequiredViewAsType(source, R.id.fl_search_club, "field 'flSearchClub'", FrameLayout.class);
    // lineFind is declared as a plain View, so it is looked up without a class check.
    target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
    target.ivClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ftlHistory = Utils.findRequiredViewAsType(source, R.id.ftl_history, "field 'ftlHistory'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClubActivity target = this.target;
    // A second unbind throws; target is dropped before the fields are cleared, so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearchClub = null;
    target.etSearchClub = null;
    target.toolbar = null;
    target.flSearchClub = null;
    target.lineFind = null;
    target.ivClearHistory = null;
    target.rlHistory = null;
    target.ftlHistory = null;
  }
}
