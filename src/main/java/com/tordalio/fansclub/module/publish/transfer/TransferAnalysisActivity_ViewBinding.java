/*
 * Binds TransferAnalysisActivity's views and text-change callbacks, and undoes them in unbind. The
 * constructor looks up each required view in the given root and assigns it to the activity field.
 * It also attaches a TextWatcher to each edit field that forwards afterTextChanged to the matching
 * activity method. The watchers and their views are kept so unbind can detach exactly those
 * listeners.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class TransferAnalysisActivity_ViewBinding implements Unbinder {
  private TransferAnalysisActivity target;

  private View authorView;

  private TextWatcher authorTextWatcher;

  private View fromView;

  private TextWatcher fromTextWatcher;

  @UiThread
  public TransferAnalysisActivity_ViewBinding(TransferAnalysisActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAnalysisActivity_ViewBinding(final TransferAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is absent or has the wrong type; the string names the field
    // in that error.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_transfer_author, "field 'etTransferAuthor' and method 'onTextChangedAuthor'");
    target.etTransferAuthor = Utils.castView(view, R.id.et_transfer_author, "field 'etTransferAuthor'", EditText.class);
    authorView = view;
    authorTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Only afterTextChanged forwards, so the activity's handlers see the finished text.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChangedAuthor();
      }
    };
    ((TextView) view).addTextChangedListener(authorTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_transfer_from, "field 'etTransferFrom' and method 'onTextChangedFrom'");
    target.etTransferFrom = Utils.castView(view, R.id.et_transfer_from, "field 'etTransferFrom'", EditText.class);
    fromView = view;
    fromTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChangedFrom();
      }
    };
    ((TextView) view).addTextChangedListener(fromTextWatcher);
    target.flTransferContent = Utils.findRequiredViewAsType(source, R.id.fl_transfer_content, "field 'flTransferContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAnalysisActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references. The listener removal below uses the stored views,
    // since the activity fields are null by then.
    target.tvNext = null;
    target.toolbar = null;
    target.etTransferAuthor = null;
    target.etTransferFrom = null;
    target.flTransferContent = null;

    ((TextView) authorView).removeTextChangedListener(authorTextWatcher);
    authorTextWatcher = null;
    authorView = null;
    ((TextView) fromView).removeTextChangedListener(fromTextWatcher);
    fromTextWatcher = null;
    fromView = null;
  }
}
