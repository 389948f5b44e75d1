/*
 * ButterKnife binding for PublishActivity. The constructor finds the four option layouts, stores
 * them in the activity's fields and routes their clicks to setClick, and unbind undoes all of it.
 * The views are also kept in this object so unbind can detach their listeners after the activity's
 * fields are nulled.
 */
package com.tordalio.fansclub.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View publishCloseView;

  private View publishZhuanzaiView;

  private View publishDongtaiView;

  private View createTalksView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Binds against the window's decor view, so the ids are searched anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout lacking
    // any of the four views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ll_publish_close, "field 'llPublishClose' and method 'setClick'");
    target.llPublishClose = Utils.castView(view, R.id.ll_publish_close, "field 'llPublishClose'", LinearLayout.class);
    publishCloseView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_zhuanzai, "field 'llPublishZhuanzai' and method 'setClick'");
    target.llPublishZhuanzai = Utils.castView(view, R.id.ll_publish_zhuanzai, "field 'llPublishZhuanzai'", LinearLayout.class);
    publishZhuanzaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_dongtai, "field 'llPublishDongtai' and method 'setClick'");
    target.llPublishDongtai = Utils.castView(view, R.id.ll_publish_dongtai, "field 'llPublishDongtai'", LinearLayout.class);
    publishDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_talks, "field 'llCreateTalks' and method 'setClick'");
    target.llCreateTalks = Utils.castView(view, R.id.ll_create_talks, "field 'llCreateTalks'", LinearLayout.class);
    createTalksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPublishClose = null;
    target.llPublishZhuanzai = null;
    target.llPublishDongtai = null;
    target.llCreateTalks = null;

    // Listeners are removed before the references are nulled. Each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable from the views.
    publishCloseView.setOnClickListener(null);
    publishCloseView = null;
    publishZhuanzaiView.setOnClickListener(null);
    publishZhuanzaiView = null;
    publishDongtaiView.setOnClickListener(null);
    publishDongtaiView = null;
    createTalksView.setOnClickListener(null);
    createTalksView = null;
  }
}
