/*
 * Connects each view field of SetTagActivity to its view in the layout by id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's whole decor view,
 * while the two-argument form searches any given root; both need the layout inflated first. Each
 * lookup is required and typed, so a missing id or a view of another class throws at bind time
 * with the field name in the message, rather than leaving a null field.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.tag.FlowTagLayout;

public class SetTagActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private SetTagActivity target;


    @UiThread
    public SetTagActivity_ViewBinding(SetTagActivity target) {
        // The decor view as root lets the lookup reach every view in the window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetTagActivity_ViewBinding(SetTagActivity target, View source) {
        this.target = target;

        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageButton.class);
        // The toolbar id comes from the com.lljjcoder R class, not the app's own R.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.ftlTagHave = Utils.findRequiredViewAsType(source, R.id.ftl_tag_have, "field 'ftlTagHave'", FlowTagLayout.class);
        target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        target.llAddTag = Utils.findRequiredViewAsType(source, R.id.ll_add_tag, "field 'llAddTag'", LinearLayout.class);
        target.etInputTag = Utils.findRequiredViewAsType(source, R.id.et_input_tag, "field 'etInputTag'", EditText.class);
        target.tvEditInputNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_input_num, "field 'tvEditInputNum'", TextView.class);
        target.btnCreateTag = Utils.findRequiredViewAsType(source, R.id.btn_create_tag, "field 'btnCreateTag'", TextView.class);
        target.llInputTag = Utils.findRequiredViewAsType(source, R.id.ll_input_tag, "field 'llInputTag'", LinearLayout.class);
        target.ftlTagRecommend = Utils.findRequiredViewAsType(source, R.id.ftl_tag_Recommend, "field 'ftlTagRecommend'", FlowTagLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    }

    /**
     * Can run only once: a repeat call throws IllegalStateException. Nulling each field stops the
     * activity from keeping view references after its views are gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        SetTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarRight = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.ftlTagHave = null;
        target.tvAddTag = null;
        target.llAddTag = null;
        target.etInputTag = null;
        target.tvEditInputNum = null;
        target.btnCreateTag = null;
        target.llInputTag = null;
        target.ftlTagRecommend = null;
        target.ivRefresh = null;
    }
}
