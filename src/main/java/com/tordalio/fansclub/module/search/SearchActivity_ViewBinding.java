/*
 * Butter Knife binding for SearchActivity. Each constructor looks up every annotated view inside a
 * root view and assigns it to the matching activity field; the root defaults to the window's decor
 * view. If a view is missing or of the wrong type, it throws an exception that names the field.
 * unbind() nulls those fields and may be called once.
 */
package com.tordalio.fansclub.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view covers the whole window, so any id in the activity's content can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The toolbar id comes from another library's R class, so the layout must use that id for
        // its toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.miSearch = Utils.findRequiredViewAsType(source, R.id.mi_search, "field 'miSearch'", MagicIndicator.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
        // lineFind is bound as a plain View, so no type check is made for it.
        target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
        target.ivClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.ftlHistory = Utils.findRequiredViewAsType(source, R.id.ftl_history, "field 'ftlHistory'", FlowTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so after this call the binding no longer holds
        // the activity.
        this.target = null;

        target.ibSearch = null;
        target.etSearch = null;
        target.toolbar = null;
        target.miSearch = null;
        target.vpSearch = null;
        target.lineFind = null;
        target.ivClearHistory = null;
        target.rlHistory = null;
        target.ftlHistory = null;
    }
}
