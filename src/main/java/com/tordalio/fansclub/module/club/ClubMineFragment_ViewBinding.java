/*
 * Binds ClubMineFragment's five view fields from the fragment's root view and sets them to null on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type, throws an exception naming the field. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.tordalio.fansclub.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClubMineFragment_ViewBinding implements Unbinder {
  private ClubMineFragment target;

  @UiThread
  public ClubMineFragment_ViewBinding(ClubMineFragment target, View source) {
    this.target = target;

    target.rvClubList = Utils.findRequiredViewAsType(source, R.id.rv_club_list, "field 'rvClubList'", LRecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.btnClubFoot = Utils.findRequiredViewAsType(source, R.id.btn_club_foot, "field 'btnClubFoot'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClubList = null;
    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
    target.btnClubFoot = null;
  }
}
