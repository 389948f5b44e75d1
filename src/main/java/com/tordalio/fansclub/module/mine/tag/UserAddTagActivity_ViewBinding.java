/*
 * Connects each view field of UserAddTagActivity to its view in the layout by id, and clears those
 * fields on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches the given root, and both need the layout inflated first. Lookups are
 * required and typed: a missing id or a view of the wrong class throws at bind time, naming the
 * field, instead of leaving it null.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.tag.FlowTagLayout;

public class UserAddTagActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind nulls it, which makes a second unbind detectable.
     */
    private UserAddTagActivity target;

    @UiThread
    public UserAddTagActivity_ViewBinding(UserAddTagActivity target) {
        // The decor view as root lets the lookup reach every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAddTagActivity_ViewBinding(UserAddTagActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // As in SetTagActivity's binding, the toolbar id comes from the com.lljjcoder R class.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ftlTagHave = Utils.findRequiredViewAsType(source, R.id.ftl_tag_have, "field 'ftlTagHave'", FlowTagLayout.class);
        target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        target.llAddTag = Utils.findRequiredViewAsType(source, R.id.ll_add_tag, "field 'llAddTag'", LinearLayout.class);
        target.etInputTag = Utils.findRequiredViewAsType(source, R.id.et_input_tag, "field 'etInputTag'", EditText.class);
        target.tvEditInputNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_input_num, "field 'tvEditInputNum'", TextView.class);
        target.btnCreateTag = Utils.findRequiredViewAsType(source, R.id.btn_create_tag, "field 'btnCreateTag'", TextView.class);
        target.llInputTag = Utils.findRequiredViewAsType(source, R.id.ll_input_tag, "field 'llInputTag'", LinearLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.ftlTagRecommend = Utils.findRequiredViewAsType(source, R.id.ftl_tag_Recommend, "field 'ftlTagRecommend'", FlowTagLayout.class);
        // btnNext is bound as a Button, so the view under btn_next must be one.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    /**
     * Runs only once: a repeat call throws IllegalStateException. Every field is nulled so the
     * activity holds no views after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserAddTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbar = null;
        target.ftlTagHave = null;
        target.tvAddTag = null;
        target.llAddTag = null;
        target.etInputTag = null;
        target.tvEditInputNum = null;
        target.btnCreateTag = null;
        target.llInputTag = null;
        target.ivRefresh = null;
        target.ftlTagRecommend = null;
        target.btnNext = null;
    }
}
