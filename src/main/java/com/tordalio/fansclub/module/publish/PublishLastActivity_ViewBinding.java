/*
 * Binds PublishLastActivity's views: the constructor looks up each view by id and assigns it to
 * the activity's fields, throwing if a required view is missing or has the wrong type. It also
 * attaches a PublishTextWatcher, built from this binding and the target, to the text field. unbind
 * clears every field and detaches the watcher, and may run only once.
 */
package com.tordalio.fansclub.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class PublishLastActivity_ViewBinding implements Unbinder {
  private PublishLastActivity target;

  private View sourceView;
  private TextWatcher textWatcher;

  @UiThread
  public PublishLastActivity_ViewBinding(PublishLastActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishLastActivity_ViewBinding(final PublishLastActivity target, View source) {
    this.target = target;

    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // The toolbar id comes from the com.lljjcoder library's R class, so the layout must use that
    // id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_publish_think, "field 'etPublishThink' and method 'onTextChangedPublish'");
    target.etPublishThink = Utils.castView(view, R.id.et_publish_think, "field 'etPublishThink'", EditText.class);
    // The view is kept so unbind can remove the same watcher instance it added.
    sourceView = view;
    textWatcher = new PublishTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(textWatcher);
    target.flPublishContent = Utils.findRequiredViewAsType(source, R.id.fl_publish_content, "field 'flPublishContent'", FrameLayout.class);
    target.ivPublishLocationClick = Utils.findRequiredViewAsType(source, R.id.iv_publish_location_click, "field 'ivPublishLocationClick'", ImageView.class);
    target.tvPublishLocationClick = Utils.findRequiredViewAsType(source, R.id.tv_publish_location_click, "field 'tvPublishLocationClick'", TextView.class);
    target.llPublishLocationClick = Utils.findRequiredViewAsType(source, R.id.ll_publish_location_click, "field 'llPublishLocationClick'", LinearLayout.class);
    target.lineLocation = Utils.findRequiredView(source, R.id.line_location, "field 'lineLocation'");
    target.tvPublishGroup = Utils.findRequiredViewAsType(source, R.id.tv_publish_group, "field 'tvPublishGroup'", TextView.class);
    target.llPublishGroup = Utils.findRequiredViewAsType(source, R.id.ll_publish_group, "field 'llPublishGroup'", LinearLayout.class);
    target.linePushGroup = Utils.findRequiredView(source, R.id.line_push_group, "field 'linePushGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLastActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; code
    // touching them after unbind gets a NullPointerException.
    target.tvPublish = null;
    target.toolbar = null;
    target.etPublishThink = null;
    target.flPublishContent = null;
    target.ivPublishLocationClick = null;
    target.tvPublishLocationClick = null;
    target.llPublishLocationClick = null;
    target.lineLocation = null;
    target.tvPublishGroup = null;
    target.llPublishGroup = null;
    target.linePushGroup = null;

    ((TextView) sourceView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    sourceView = null;
  }
}
