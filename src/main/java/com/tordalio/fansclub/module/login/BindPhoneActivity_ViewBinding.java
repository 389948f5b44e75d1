/*
 * Binds BindPhoneActivity's view fields to views found under a root view. It also attaches two
 * text watchers that forward afterTextChanged to the activity's phone and code handlers. The
 * one-argument constructor uses the activity window's decor view as the root. Each watcher is
 * stored with the view it was added to, so unbind can detach it after nulling the activity's
 * fields. unbind may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Kept so that unbind removes phoneWatcher from the exact view it was added to.
     */
    private View phoneView;
    private TextWatcher phoneWatcher;
    private View msgView;
    private TextWatcher msgWatcher;


    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the com.lljjcoder R class, while the other ids come from the
        // app's own R. Every lookup is required and throws if the view is missing or has another
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Looked up once as a plain View. The same reference is cast to EditText for the field and
        // to TextView to add the watcher.
        view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_bind_phone, "field 'etBindPhone' and method 'onTextChangedBindPhone'");
        target.etBindPhone = Utils.castView(view, com.tordalio.fansclub.R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
        phoneView = view;
        phoneWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards the event. The other two callbacks are empty,
                // matching the handler's AFTER_TEXT_CHANGED registration.
                target.onTextChangedBindPhone();
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
        target.tvMsg = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_bind_phone_msg, "field 'etBindPhoneMsg' and method 'onTextChangedBindPhoneMsg'");
        target.etBindPhoneMsg = Utils.castView(view, com.tordalio.fansclub.R.id.et_bind_phone_msg, "field 'etBindPhoneMsg'", EditText.class);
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
                target.onTextChangedBindPhoneMsg();
            }
        };
        ((TextView) view).addTextChangedListener(msgWatcher);
        target.btnBind = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.btn_bind, "field 'btnBind'", Button.class);
        target.tvBindPass = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_bind_pass, "field 'tvBindPass'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.toolbar = null;
        target.etBindPhone = null;
        target.tvMsg = null;
        target.etBindPhoneMsg = null;
        target.btnBind = null;
        target.tvBindPass = null;

        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;
        ((TextView) msgView).removeTextChangedListener(msgWatcher);
        msgWatcher = null;
        msgView = null;

    }
}
