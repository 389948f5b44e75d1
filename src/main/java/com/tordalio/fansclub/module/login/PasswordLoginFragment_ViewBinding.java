/*
 * Connects a PasswordLoginFragment to its inflated layout. The constructor looks up each required
 * view in the given root, stores it in the fragment's fields, and attaches a text watcher to each
 * of the two edit fields. unbind() releases all of this. The constructor must run before the
 * fragment uses those fields. unbind() may run only once, and after it the fragment's view fields
 * are null.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  private View loginView;
  private TextWatcher loginWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.srlLogin = Utils.findRequiredViewAsType(source, R.id.srl_login, "field 'srlLogin'", ShadowRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login, "field 'etLogin' and method 'onTextChangedRegisterMsg'");
    target.etLogin = Utils.castView(view, R.id.et_login, "field 'etLogin'", EditText.class);
    // The view and watcher are kept so that unbind() can later remove exactly this watcher
    // instance.
    loginView = view;
    loginWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards anything, so each edit of et_login calls
        // onTextChangedRegisterMsg once, after the text has already changed.
        target.onTextChangedRegisterMsg();
      }
    };
    ((TextView) view).addTextChangedListener(loginWatcher);
    target.tvLoginPasswordShow = Utils.findRequiredViewAsType(source, R.id.tv_login_password_show, "field 'tvLoginPasswordShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword' and method 'onTextChangedRegister'");
    target.etLoginPassword = Utils.castView(view, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Edits in et_login_password call onTextChangedRegister with no arguments; the changed
        // text is not passed on.
        target.onTextChangedRegister();
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() hits the check above and throws, instead of
    // clearing everything twice.
    this.target = null;

    target.tvLogin = null;
    target.srlLogin = null;
    target.etLogin = null;
    target.tvLoginPasswordShow = null;
    target.etLoginPassword = null;
    target.tvForgetPassword = null;

    ((TextView) loginView).removeTextChangedListener(loginWatcher);
    // Dropping these references after removing the watcher releases the anonymous watcher, which
    // captured the fragment.
    loginWatcher = null;
    loginView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
  }
}
