/*
 * Wires SetUserExplainActivity's @BindView fields to views with ButterKnife. It also attaches a
 * SetUserExplainTextWatcher to the signature field and keeps that view and watcher so unbind can
 * detach them. Each lookup throws if the id is missing or the view has another type. unbind throws
 * on a second call, then clears every field.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draleno.corelib.widget.ClearEditText;
import com.lljjcoder.R;

public class SetUserExplainActivity_ViewBinding implements Unbinder {
  private SetUserExplainActivity target;

  /**
   * Kept only so unbind can remove the watcher from the same view.
   */
  private View view;

  private TextWatcher textWatcher;

  @UiThread
  public SetUserExplainActivity_ViewBinding(SetUserExplainActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserExplainActivity_ViewBinding(final SetUserExplainActivity target, View source) {
    this.target = target;

    // This id comes from com.lljjcoder.R, as imported, while the other ids use the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    // Found as a plain View first so the same instance can take both the field assignment and the
    // watcher.
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_explain, "field 'etExplain' and method 'onTextChangedExplain'");
    target.etExplain = Utils.castView(view, com.tordalio.fansclub.R.id.et_explain, "field 'etExplain'", ClearEditText.class);
    // Built from this binding and the target, then added directly to the view.
    textWatcher = new SetUserExplainTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(textWatcher);
    target.ivProfileHead = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_profile_head, "field 'ivProfileHead'", ImageView.class);
    target.tvExampleName = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_example_name, "field 'tvExampleName'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvExplainNum = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_explain_num, "field 'tvExplainNum'", TextView.class);
    target.tvExplainExample = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_explain_example, "field 'tvExplainExample'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserExplainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a failure below still counts as unbound.
    this.target = null;

    target.toolbar = null;
    target.tvProfileName = null;
    target.etExplain = null;
    target.ivProfileHead = null;
    target.tvExampleName = null;
    target.btnNext = null;
    target.tvExplainNum = null;
    target.tvExplainExample = null;

    ((TextView) view).removeTextChangedListener(textWatcher);
    // Dropped after removal so the binding no longer holds the watcher or the view.
    textWatcher = null;
    view = null;
  }
}
