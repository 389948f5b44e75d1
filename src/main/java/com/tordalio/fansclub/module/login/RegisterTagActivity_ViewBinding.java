/*
 * Wires RegisterTagActivity's @BindView fields to views with ButterKnife. The constructor looks up
 * each id under a root view and assigns the matching field. unbind clears them all so the
 * activity's views can be released. Each lookup uses findRequiredViewAsType, which throws if the
 * id is absent or the view has another type.
 */
package com.tordalio.fansclub.module.login;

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

public class RegisterTagActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private RegisterTagActivity target;

  @UiThread
  public RegisterTagActivity_ViewBinding(RegisterTagActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTagActivity_ViewBinding(RegisterTagActivity target, View source) {
    this.target = target;

    // The quoted field name is what the error message shows if this view is missing.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ftlTagHave = Utils.findRequiredViewAsType(source, R.id.ftl_tag_have, "field 'ftlTagHave'", FlowTagLayout.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    target.llAddTag = Utils.findRequiredViewAsType(source, R.id.ll_add_tag, "field 'llAddTag'", LinearLayout.class);
    target.etInputTag = Utils.findRequiredViewAsType(source, R.id.et_input_tag, "field 'etInputTag'", EditText.class);
    target.tvEditInputNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_input_num, "field 'tvEditInputNum'", TextView.class);
    // Cast to TextView to match the field type in the activity.
    target.btnCreateTag = Utils.findRequiredViewAsType(source, R.id.btn_create_tag, "field 'btnCreateTag'", TextView.class);
    target.llInputTag = Utils.findRequiredViewAsType(source, R.id.ll_input_tag, "field 'llInputTag'", LinearLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.ftlTagRecommend = Utils.findRequiredViewAsType(source, R.id.ftl_tag_Recommend, "field 'ftlTagRecommend'", FlowTagLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a failure below still counts as unbound.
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
