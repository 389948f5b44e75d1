/*
 * Binding for MessageLoginFragment. It assigns the five annotated views and attaches a text
 * watcher to each of the two edit fields, so the fragment's text-changed methods run. It keeps the
 * view and watcher references, and unbind uses them to detach both watchers after nulling the
 * fragment's fields.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;

public class MessageLoginFragment_ViewBinding implements Unbinder {
  private MessageLoginFragment target;

  /**
   * Kept so unbind can remove the exact watcher instance from the exact view it was added to.
   */
  private View phoneView;
  private TextWatcher phoneWatcher;
  private View msgView;
  private TextWatcher msgWatcher;

  @UiThread
  public MessageLoginFragment_ViewBinding(final MessageLoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // findRequiredView returns the raw view, which is kept for the listener, while castView yields
    // the typed field; a missing id or a wrong type fails binding.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChangedRegister'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    phoneView = view;
    phoneWatcher = new PhoneTextWatcher(this, target);
    ((TextView)view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_msg, "field 'etMsg' and method 'onTextChangedRegisterMsg'");
    target.etMsg = Utils.castView(view, R.id.et_msg, "field 'etMsg'", EditText.class);
    msgView = view;
    msgWatcher = new MsgTextWatcher(this, target);
    ((TextView)view).addTextChangedListener(msgWatcher);
    target.srlLogin = Utils.findRequiredViewAsType(source, R.id.srl_login, "field 'srlLogin'", ShadowRelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLoginFragment target = this.target;
    // A second unbind throws; target is nulled straight after this check, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.etPhone = null;
    target.etMsg = null;
    target.srlLogin = null;
    target.tvLogin = null;

    ((TextView)phoneView).removeTextChangedListener(phoneWatcher);
    // Once the watchers are removed, both references are dropped so this binding no longer holds
    // the fragment's views.
    phoneWatcher = null;
    phoneView = null;
    ((TextView)msgView).removeTextChangedListener(msgWatcher);
    msgWatcher = null;
    msgView = null;
  }
}
