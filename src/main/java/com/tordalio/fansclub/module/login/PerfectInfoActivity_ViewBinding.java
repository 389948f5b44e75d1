/*
 * Binds PerfectInfoActivity's fields to the views in its layout and forwards edits of the name and
 * signature fields to the activity's handlers. The one-argument constructor uses the window's
 * decor view as its root, so the activity's content view must already be set. Both watchers pass
 * the changed Editable on to the activity. unbind() clears the fields and removes both watchers,
 * and it throws if called a second time.
 */
package com.tordalio.fansclub.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.draleno.corelib.widget.ClearEditText;
import com.lljjcoder.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View nameView;
  private TextWatcher nameWatcher;
  private View explainView;
  private TextWatcher explainWatcher;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Using the decor view as root means every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported com.lljjcoder R class, matching the activity's
    // @BindView; every other id is qualified with the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSetUserInfoHead = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_set_user_info_head, "field 'ivSetUserInfoHead'", ImageView.class);
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_user_name, "field 'etUserName' and method 'onTextChangedname'");
    target.etUserName = Utils.castView(view, com.tordalio.fansclub.R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    // Kept because unbind() needs this same view and watcher instance to remove the listener.
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Passes the changed text on; onTextChangedname ignores it and only re-runs checkInput.
        target.onTextChangedname(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    target.tvChooseBoy = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_choose_boy, "field 'tvChooseBoy'", TextView.class);
    target.tvChooseGirl = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_choose_girl, "field 'tvChooseGirl'", TextView.class);
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_explain, "field 'etExplain' and method 'onTextChangedExplain'");
    target.etExplain = Utils.castView(view, com.tordalio.fansclub.R.id.et_explain, "field 'etExplain'", ClearEditText.class);
    explainView = view;
    explainWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // onTextChangedExplain receives p0 and may delete from it in place to hold the
        // 30-character limit.
        target.onTextChangedExplain(p0);
      }
    };
    ((TextView) view).addTextChangedListener(explainWatcher);
    target.tvComplete = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.srlComplete = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.srl_complete, "field 'srlComplete'", ShadowRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.ivSetUserInfoHead = null;
    target.etUserName = null;
    target.tvChooseBoy = null;
    target.tvChooseGirl = null;
    target.etExplain = null;
    target.tvComplete = null;
    target.srlComplete = null;

    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    // Releasing the watcher drops its captured reference to the activity.
    nameWatcher = null;
    nameView = null;
    ((TextView) explainView).removeTextChangedListener(explainWatcher);
    explainWatcher = null;
    explainView = null;
  }
}
