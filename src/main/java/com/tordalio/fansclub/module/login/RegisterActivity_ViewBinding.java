/*
 * Binds RegisterActivity's fields to its layout views and routes edits of the phone and code
 * fields to the activity's handlers. Constructing it with the activity alone searches the window's
 * decor view, so the content view must already be set. A required view that is missing, or of
 * another type, makes its lookup throw. unbind() nulls every bound field, removes both watchers,
 * and may be called only once.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View phoneView;
  private TextWatcher phoneWatcher;
  private View msgView;
  private TextWatcher msgWatcher;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what
    // depended on that view.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChangedRegister'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Stored so that unbind() can remove this exact watcher instance.
    phoneView = view;
    phoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Each completed edit of the phone field calls onTextChangedRegister. That method reads
        // etPhone and tvMsg and, through checkInput, the register views, all of which this
        // constructor assigns.
        target.onTextChangedRegister();
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_msg, "field 'etMsg' and method 'onTextChangedRegisterMsg'");
    target.etMsg = Utils.castView(view, R.id.et_msg, "field 'etMsg'", EditText.class);
    msgView = view;
    msgWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Each edit of the code field calls onTextChangedRegisterMsg with no arguments.
        target.onTextChangedRegisterMsg();
      }
    };
    ((TextView) view).addTextChangedListener(msgWatcher);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.srlRegister = Utils.findRequiredViewAsType(source, R.id.srl_register, "field 'srlRegister'", ShadowRelativeLayout.class);
    target.llEula = Utils.findRequiredViewAsType(source, R.id.ll_eula, "field 'llEula'", LinearLayout.class);
    // The toolbar id comes from com.lljjcoder.R, the same class the activity's @BindView uses.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srlRegisterWx = Utils.findRequiredViewAsType(source, R.id.srl_register_wx, "field 'srlRegisterWx'", ShadowRelativeLayout.class);
    target.lavPoint = Utils.findRequiredViewAsType(source, R.id.lav_point, "field 'lavPoint'", ImageView.class);
    target.RlRegisterWx = Utils.findRequiredViewAsType(source, R.id.Rl_register_wx, "field 'RlRegisterWx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw at the check above instead of clearing
    // twice.
    this.target = null;

    target.etPhone = null;
    target.tvMsg = null;
    target.etMsg = null;
    target.tvRegister = null;
    target.srlRegister = null;
    target.llEula = null;
    target.toolbar = null;
    target.srlRegisterWx = null;
    target.lavPoint = null;
    target.RlRegisterWx = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    // Nulling after removal drops the watcher, which captured the activity.
    phoneWatcher = null;
    phoneView = null;
    ((TextView) msgView).removeTextChangedListener(msgWatcher);
    msgWatcher = null;
    msgView = null;
  }
}
