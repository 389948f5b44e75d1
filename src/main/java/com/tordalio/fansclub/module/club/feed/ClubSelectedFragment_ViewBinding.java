/*
 * Butter Knife view binding for ClubSelectedFragment. The constructor finds lrv_feed_list in the
 * given root view and assigns it to the fragment. unbind clears that field and the stored target.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClubSelectedFragment_ViewBinding implements Unbinder {
  private ClubSelectedFragment target;

  @UiThread
  public ClubSelectedFragment_ViewBinding(ClubSelectedFragment target, View source) {
    this.target = target;

    // Throws if lrv_feed_list is missing or is not an LRecyclerView, naming the field in the
    // message.
    target.lrvFeedList = Utils.findRequiredViewAsType(source, R.id.lrv_feed_list, "field 'lrvFeedList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubSelectedFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrvFeedList = null;
  }
}
