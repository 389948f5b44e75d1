package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.lljjcoder.R;

/**
 * Besides binding the fields, it installs a text watcher on the password field that forwards to
 * onTextChangedSetPassword.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view;

  private TextWatcher textWatcher;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The toolbar id comes from the imported R, while the others are taken from the app's R
    // explicitly.
    target.tvPasswordShow = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_password_show, "field 'tvPasswordShow'", TextView.class);
    // The raw view is kept so the same watcher instance can be removed in unbind.
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_password, "field 'etPassword' and method 'onTextChangedSetPassword'");
    target.etPassword = Utils.castView(view, com.tordalio.fansclub.R.id.et_password, "field 'etPassword'", EditText.class);
    // The watcher holds the target, so it must be detached on unbind to release the activity.
    textWatcher = new SetPasswordTextWatcher(this,target);
    ((TextView) view).addTextChangedListener(textWatcher);
    target.tvNext = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_next, "field 'tvNext'", TextView.class);
    target.srlNext = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.srl_next, "field 'srlNext'", ShadowRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw.
    this.target = null;

    target.toolbar = null;
    target.tvPasswordShow = null;
    target.etPassword = null;
    target.tvNext = null;
    target.srlNext = null;

    ((TextView) view).removeTextChangedListener(textWatcher);
    // The watcher is removed before the references are dropped, so it cannot call back into a
    // cleared target.
    textWatcher = null;
    view = null;
  }
}
