/*
 * Butter Knife binding for InputTextActivity. The constructor finds each bound view under the
 * given root, casts it to the field's type and stores it in the activity; the window's decor view
 * is the root when none is given. A missing or wrongly typed view makes the lookup fail at bind
 * time. unbind sets those fields back to null and may run only once.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  @UiThread
  public InputTextActivity_ViewBinding(InputTextActivity target) {
    // With no explicit root, the views are searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInput = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.et_input, "field 'etInput'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLine = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInput = null;
    target.ivClear = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.vLine = null;
  }
}
