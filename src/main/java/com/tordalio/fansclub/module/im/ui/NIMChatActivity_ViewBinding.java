/*
 * Binds the chat activity's thirteen views by ID, from the window decor view or a given root, into
 * the activity's package-private fields. unbind nulls every one of them.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NIMChatActivity_ViewBinding implements Unbinder {
    private NIMChatActivity target;

    @UiThread
    public NIMChatActivity_ViewBinding(NIMChatActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NIMChatActivity_ViewBinding(NIMChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and names the
        // field in its message.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // srlAction and llExpression are plain View fields, so they are looked up without a type
        // check.
        target.srlAction = Utils.findRequiredView(source, R.id.srl_action, "field 'srlAction'");
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivImgOpen = Utils.findRequiredViewAsType(source, R.id.iv_img_open, "field 'ivImgOpen'", ImageView.class);
        target.ivChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_chose_img, "field 'ivChoseImg'", ImageView.class);
        target.ivOpenEmoticion = Utils.findRequiredViewAsType(source, R.id.iv_open_emoticion, "field 'ivOpenEmoticion'", ImageView.class);
        target.llExpression = Utils.findRequiredView(source, R.id.ll_expression, "field 'llExpression'");
        target.tv_expression_empty = Utils.findRequiredViewAsType(source, R.id.tv_expression_empty, "field 'tv_expression_empty'", TextView.class);
        target.mi_expressions = Utils.findRequiredViewAsType(source, R.id.mi_expressions, "field 'mi_expressions'", MagicIndicator.class);
        target.rvExpression = Utils.findRequiredViewAsType(source, R.id.rv_expression, "field 'rvExpression'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled first, so a second unbind throws. Clearing the fields means the
        // activity keeps no view references after unbinding.
        NIMChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.srlAction = null;
        target.rvChat = null;
        target.toolbarUsername = null;
        target.ivBack = null;
        target.ivImgOpen = null;
        target.ivChoseImg = null;
        target.ivOpenEmoticion = null;
        target.llExpression = null;
        target.tv_expression_empty = null;
        target.mi_expressions = null;
        target.rvExpression = null;
        target.rlBottom = null;
    }
}
