/*
 * Wires TransferCopyActivity's toolbar, next button and URL field from a root view. It hooks the
 * URL field to onTextChangedUrl through a TextWatcher whose only active callback is
 * afterTextChanged. unbind clears the activity's view fields and removes that watcher through the
 * stored view, since the activity field is nulled first.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

public class TransferCopyActivity_ViewBinding implements Unbinder {
  private TransferCopyActivity target;

  private View urlView;

  private TextWatcher urlTextWatcher;

  @UiThread
  public TransferCopyActivity_ViewBinding(TransferCopyActivity target) {
    // Searches the window decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferCopyActivity_ViewBinding(final TransferCopyActivity target, View source) {
    this.target = target;

    View view;
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.et_transfer_url, "field 'etTransferUrl' and method 'onTextChangedUrl'");
    target.etTransferUrl = Utils.castView(view, R.id.et_transfer_url, "field 'etTransferUrl'", EditText.class);
    urlView = view;
    urlTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChangedUrl();
      }
    };
    ((TextView) view).addTextChangedListener(urlTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferCopyActivity target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.toolbar = null;
    target.etTransferUrl = null;

    ((TextView) urlView).removeTextChangedListener(urlTextWatcher);
    urlTextWatcher = null;
    urlView = null;
  }
}
