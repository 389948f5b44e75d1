/*
 * Binds TalkPushListActivity's toolbar, collapsing title bar and list view to the views in its
 * layout. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has an unexpected type. unbind
 * releases the activity and sets all three fields to null.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lljjcoder.R;

public class TalkPushListActivity_ViewBinding implements Unbinder {
  private TalkPushListActivity target;

  @UiThread
  public TalkPushListActivity_ViewBinding(TalkPushListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkPushListActivity_ViewBinding(TalkPushListActivity target, View source) {
    this.target = target;

    // The toolbar id comes from com.lljjcoder.R, matching the activity's @BindView. The remaining
    // ids use the app's own R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rvTalkPushList = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_talk_push_list, "field 'rvTalkPushList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkPushListActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rvTalkPushList = null;
  }
}
