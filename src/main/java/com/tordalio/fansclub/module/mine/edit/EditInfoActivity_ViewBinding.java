/*
 * Connects EditInfoActivity's annotated view fields to the views of its layout and, for the name
 * field, attaches a text watcher tied to the activity's onTextChangedName. unbind reverses this by
 * clearing every field and detaching the watcher, so the activity holds no views afterwards.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
    private EditInfoActivity target;

    private View view2131230878;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // With no source view given, the window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is absent or has the wrong type; the quoted text names the
        // field in that error.
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvEditSex = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex, "field 'tvEditSex'", TextView.class);
        target.llEditSex = Utils.findRequiredViewAsType(source, R.id.ll_edit_sex, "field 'llEditSex'", LinearLayout.class);
        target.tvEditCity = Utils.findRequiredViewAsType(source, R.id.tv_edit_city, "field 'tvEditCity'", TextView.class);
        target.llEditCity = Utils.findRequiredViewAsType(source, R.id.ll_edit_city, "field 'llEditCity'", LinearLayout.class);
        target.tvEditExplainNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_explain_num, "field 'tvEditExplainNum'", TextView.class);
        target.etEditExplain = Utils.findRequiredViewAsType(source, R.id.et_edit_explain, "field 'etEditExplain'", EditText.class);
        target.ivEditHead = Utils.findRequiredViewAsType(source, R.id.iv_edit_head, "field 'ivEditHead'", ImageView.class);
        // The name field is looked up as a plain view first and kept in view2131230878, so that
        // unbind can detach the watcher from the same view.
        view = Utils.findRequiredView(source, R.id.et_edit_name, "field 'etEditName' and method 'onTextChangedName'");
        target.etEditName = Utils.castView(view, R.id.et_edit_name, "field 'etEditName'", EditText.class);
        view2131230878 = view;
        nameWatcher = new NameTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(nameWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        // A second unbind fails with this exception instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that this binding no longer holds the activity.
        this.target = null;

        target.toolbarRight = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.tvEditSex = null;
        target.llEditSex = null;
        target.tvEditCity = null;
        target.llEditCity = null;
        target.tvEditExplainNum = null;
        target.etEditExplain = null;
        target.ivEditHead = null;
        target.etEditName = null;

        ((TextView) view2131230878).removeTextChangedListener(nameWatcher);
        // Both references are dropped after the listener is removed, so the binding keeps neither
        // the watcher nor the view.
        nameWatcher = null;
        view2131230878 = null;
    }

    private TextWatcher nameWatcher;
}
