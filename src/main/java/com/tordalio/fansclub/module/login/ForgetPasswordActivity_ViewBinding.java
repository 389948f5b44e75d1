/*
 * Connects ForgetPasswordActivity's view fields to views under a root view. It forwards the number
 * and code fields' afterTextChanged events to the activity's handlers. The one-argument
 * constructor takes the window's decor view as the root. Each watcher is stored with the view it
 * was added to, so unbind can remove it from that view after nulling the activity's fields. unbind
 * works once; a repeat call throws.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Paired with phoneWatcher; unbind uses the pair to detach the listener.
     */
    private View phoneView;
    private TextWatcher phoneWatcher;
    private View msgView;
    private TextWatcher msgWatcher;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the com.lljjcoder R class, unlike the other ids. Every lookup
        // is required and throws if the view is missing or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The description names both the field and the method, because this one view serves both.
        view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_password_forget, "field 'etPasswordForget' and method 'onTextChangedForget'");
        target.etPasswordForget = Utils.castView(view, com.tordalio.fansclub.R.id.et_password_forget, "field 'etPasswordForget'", EditText.class);
        phoneView = view;
        // Only afterTextChanged calls through. The empty before and on callbacks match the
        // handler's AFTER_TEXT_CHANGED registration.
        phoneWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaches the package-private handler, which this class can call because it is in
                // the activity's package.
                target.onTextChangedForget();
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
        target.tvMsg = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_password_forget_msg, "field 'etPasswordForgetMsg' and method 'onTextChangedForgetMsg'");
        target.etPasswordForgetMsg = Utils.castView(view, com.tordalio.fansclub.R.id.et_password_forget_msg, "field 'etPasswordForgetMsg'", EditText.class);
        msgView = view;
        msgWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChangedForgetMsg();
            }
        };
        ((TextView) view).addTextChangedListener(msgWatcher);
        target.btnNext = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that a second unbind fails the check above.
        this.target = null;

        target.toolbar = null;
        target.etPasswordForget = null;
        target.tvMsg = null;
        target.etPasswordForgetMsg = null;
        target.btnNext = null;
        target.tvTitle = null;

        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;
        ((TextView) msgView).removeTextChangedListener(msgWatcher);
        msgWatcher = null;
        msgView = null;

    }
}
