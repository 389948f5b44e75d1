/*
 * Butter Knife binding for InviteJoinChatRoomAct. The constructor finds each required view under
 * the given root, which is the window's decor view when none is given, casts it and stores it in
 * the activity's field. A missing view or a view of the wrong type fails at bind time. unbind sets
 * the same fields back to null and throws if it is called a second time.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lljjcoder.R;

public class InviteJoinChatRoomAct_ViewBinding implements Unbinder {
  private InviteJoinChatRoomAct target;

  @UiThread
  public InviteJoinChatRoomAct_ViewBinding(InviteJoinChatRoomAct target) {
    // The default root is the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteJoinChatRoomAct_ViewBinding(InviteJoinChatRoomAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_users, "field 'rvUsers'", LRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_none, "field 'llNone'", ViewGroup.class);
    target.llWechat = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_wechat, "field 'llWechat'", ViewGroup.class);
    target.llPengyouquan = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_pengyouquan, "field 'llPengyouquan'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteJoinChatRoomAct target = this.target;
    // A second unbind is rejected because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rvUsers = null;
    target.llNone = null;
    target.llWechat = null;
    target.llPengyouquan = null;
  }
}
