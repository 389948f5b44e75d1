/*
 * Fills the activity's view fields from a root view and clears them again. The one-argument
 * constructor uses the window's decor view as that root. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is absent or the view has another type, and its
 * message names the field. unbind nulls every field and the target reference, so a second call
 * throws IllegalStateException.
 */
package com.tordalio.fansclub.module.mine.attention;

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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lljjcoder.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported com.lljjcoder R class, matching the activity's
    // @BindView. The other ids are qualified with the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rvAttention = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_attention, "field 'rvAttention'", LRecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rvAttention = null;
    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
  }
}
