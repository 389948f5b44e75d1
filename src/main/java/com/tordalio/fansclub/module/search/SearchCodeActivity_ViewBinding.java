/*
 * Butter Knife binding for SearchCodeActivity. It finds the input, back, start, empty-state and
 * hint views in a given root, or by default the window's decor view, and assigns them to the
 * activity's fields. It throws if a view is missing or of the wrong type. unbind() nulls the
 * fields and rejects a second call.
 */
package com.tordalio.fansclub.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class SearchCodeActivity_ViewBinding implements Unbinder {
    private SearchCodeActivity target;

    @UiThread
    public SearchCodeActivity_ViewBinding(SearchCodeActivity target) {
        // Defaults the root to the decor view, so the activity's content must already be set when
        // binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCodeActivity_ViewBinding(SearchCodeActivity target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The back, start and empty-state targets are bound as plain Views, so any view type
        // satisfies them.
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.rlStart = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart'");
        target.llNone = Utils.findRequiredView(source, R.id.ll_none, "field 'llNone'");
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.ivBack = null;
        target.rlStart = null;
        target.llNone = null;
        target.tvHint = null;
    }
}
