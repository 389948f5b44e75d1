/*
 * Looks up the about screen's views by id and stores them in the activity's package-visible
 * fields, then clears those fields on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another class, and names the field from its string argument in the message.
 */
package com.tordalio.fansclub.module.mine.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class AboutFcActivity_ViewBinding implements Unbinder {
  private AboutFcActivity target;

  /**
   * Searches the whole window by using the decor view as the root.
   */
  @UiThread
  public AboutFcActivity_ViewBinding(AboutFcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutFcActivity_ViewBinding(AboutFcActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  /**
   * target is nulled before the fields are cleared, so a second call throws instead of touching
   * the activity again; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
  }
}
