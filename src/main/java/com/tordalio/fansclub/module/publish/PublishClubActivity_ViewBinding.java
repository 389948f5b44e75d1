/*
 * Binding for PublishClubActivity. It looks up the toolbar, tab strip, pager and both rows by id
 * and stores them in the activity's fields; unbind nulls them and rejects a second call. R here is
 * the com.lljjcoder class, which is why the toolbar id is unqualified while the other ids name the
 * app's R class in full.
 */
package com.tordalio.fansclub.module.publish;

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

public class PublishClubActivity_ViewBinding implements Unbinder {
  private PublishClubActivity target;

  @UiThread
  public PublishClubActivity_ViewBinding(PublishClubActivity target) {
    // Searches the whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishClubActivity_ViewBinding(PublishClubActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vtlClubType = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.vtl_club_type, "field 'vtlClubType'", VerticalTabLayout.class);
    target.vvpClub = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.vvp_club, "field 'vvpClub'", VerticalViewPager.class);
    target.llNoClub = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_no_club, "field 'llNoClub'", LinearLayout.class);
    target.llSearchClub = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_search_club, "field 'llSearchClub'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners are attached in this binding, so clearing the fields is all unbind does.
    this.target = null;

    target.toolbar = null;
    target.vtlClubType = null;
    target.vvpClub = null;
    target.llNoClub = null;
    target.llSearchClub = null;
  }
}
