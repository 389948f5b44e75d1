/*
 * ButterKnife binder that fills ShowMapActivity's toolbar and mWebView from a view tree and clears
 * them on unbind.
 */
package com.tordalio.fansclub.module.showmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

public class ShowMapActivity_ViewBinding implements Unbinder {
    private ShowMapActivity target;

    @UiThread
    public ShowMapActivity_ViewBinding(ShowMapActivity target) {
        // Without an explicit root, views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowMapActivity_ViewBinding(ShowMapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type; the two ids come from
        // different R classes.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowMapActivity target = this.target;
        // A second unbind throws, because the first clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
    }
}
