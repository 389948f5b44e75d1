/*
 * Looks up each required view of the details screen in the source view and stores it on a
 * DetailsActivity field. It also hooks a TextWatcher on the comment EditText that calls
 * target.onTextChangedSend after every edit. The one-argument constructor uses the window's decor
 * view as the source, so the activity's layout must already be set. unbind clears every field and
 * detaches the watcher, and it may run only once.
 */
package com.tordalio.fansclub.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tordalio.fansclub.CanvasRoundImageView;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;

/**
 * Binds the views of DetailsActivity and the comment box's text watcher (onTextChangedSend);
 * unbind undoes what the constructor attached.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call and throws.
   */
  private DetailsActivity target;

  /**
   * The view and the watcher are kept so that unbind can remove exactly this watcher from the same
   * view.
   */
  private View sourceView;
  private TextWatcher textWatcher;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.lrvDetails = Utils.findRequiredViewAsType(source, R.id.lrv_details, "field 'lrvDetails'", LRecyclerView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZhuanfa = Utils.findRequiredViewAsType(source, R.id.ll_zhuanfa, "field 'llZhuanfa'", LinearLayout.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.flCommentImg = Utils.findRequiredViewAsType(source, R.id.fl_comment_img, "field 'flCommentImg'", FrameLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rivImgAdd = Utils.findRequiredViewAsType(source, R.id.riv_img_add, "field 'rivImgAdd'", CanvasRoundImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    View view;
    // The comment box is first found as a plain View because it serves both the field and the
    // watcher; castView then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.et_detial_comment, "field 'etDetialComment' and method 'onTextChangedSend'");
    target.etDetialComment = Utils.castView(view, R.id.et_detial_comment, "field 'etDetialComment'", EditText.class);
    sourceView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards; the Editable is not passed, so onTextChangedSend must
        // read the box itself.
        target.onTextChangedSend();
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.btnDetialComment = Utils.findRequiredViewAsType(source, R.id.btn_detial_comment, "field 'btnDetialComment'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.srlSend = Utils.findRequiredViewAsType(source, R.id.srl_send, "field 'srlSend'", ShadowRelativeLayout.class);
    target.srlNum = Utils.findRequiredViewAsType(source, R.id.srl_num, "field 'srlNum'", ShadowRelativeLayout.class);
    // This id comes from the com.lljjcoder library's R class, so the layout must hold a Toolbar
    // with that library's id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ibContentReportBottom = Utils.findRequiredViewAsType(source, R.id.ib_content_report_bottom, "field 'ibContentReportBottom'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    // After these assignments any use of the activity's view fields throws NullPointerException,
    // and the activity no longer holds its views.
    target.lrvDetails = null;
    target.tvPinglun = null;
    target.tvZan = null;
    target.llZhuanfa = null;
    target.llPinglun = null;
    target.llZan = null;
    target.flCommentImg = null;
    target.ivDelete = null;
    target.rivImgAdd = null;
    target.ivComment = null;
    target.etDetialComment = null;
    target.btnDetialComment = null;
    target.ivZan = null;
    target.srlSend = null;
    target.srlNum = null;
    target.toolbar = null;
    target.ibContentReportBottom = null;

    ((TextView) sourceView).removeTextChangedListener(textWatcher);
    // Dropped only after the watcher is removed from the view above, so edits after unbind no
    // longer call into the activity.
    textWatcher = null;
    sourceView = null;
  }
}
