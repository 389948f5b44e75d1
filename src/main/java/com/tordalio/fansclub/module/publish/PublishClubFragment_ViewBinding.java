/*
 * Binding for PublishClubFragment: the constructor finds the recycler view in the fragment's root
 * view and stores it in the fragment, and unbind clears it, throwing if called twice.
 */
package com.tordalio.fansclub.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PublishClubFragment_ViewBinding implements Unbinder {
  private PublishClubFragment target;

  @UiThread
  public PublishClubFragment_ViewBinding(PublishClubFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an LRecyclerView.
    target.lrvPublishClubList = Utils.findRequiredViewAsType(source, R.id.lrv_publish_club_list, "field 'lrvPublishClubList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrvPublishClubList = null;
  }
}
