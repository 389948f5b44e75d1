/*
 * Connects EditGroupTalksActivity's fields to the views of its layout and wires the annotated
 * handlers. Text watchers on the name and role fields forward only afterTextChanged to the
 * activity. The four type labels get debounced click listeners that call typeOnclick. The views
 * that received a listener are kept in fields so unbind can detach them. unbind nulls every bound
 * field on the activity and may run only once.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.R;
import com.suke.widget.SwitchButton;

public class EditGroupTalksActivity_ViewBinding implements Unbinder {
  private EditGroupTalksActivity target;

  /**
   * These references exist only so unbind can remove the watchers and click listeners from the
   * same view objects they were attached to.
   */
  private View viewTalksName;

  private TextWatcher viewTalksNameTextWatcher;

  private View viewClubType1;

  private View viewClubType2;

  private View viewClubType3;

  private View viewClubType4;

  private View viewTalksRole;

  private TextWatcher viewTalksRoleTextWatcher;

  @UiThread
  public EditGroupTalksActivity_ViewBinding(EditGroupTalksActivity target) {
    // The one-argument form searches the window's decor view, so every bound id must be present
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupTalksActivity_ViewBinding(final EditGroupTalksActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is the imported com.lljjcoder.R, so only the toolbar id is looked up
    // in that library's R; every other id is written out with the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSave = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_save, "field 'tvSave'", TextView.class);
    // A required view that is missing causes an exception naming this description, so the layout
    // must contain every id bound in this constructor.
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_talks_name, "field 'etTalksName' and method 'onTextChangedTalksName'");
    target.etTalksName = Utils.castView(view, com.tordalio.fansclub.R.id.et_talks_name, "field 'etTalksName'", EditText.class);
    viewTalksName = view;
    // Only afterTextChanged does anything; it passes the Editable, so the activity's handler can
    // edit the text in place.
    viewTalksNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChangedTalksName(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewTalksNameTextWatcher);
    target.tvTalksFromClubName = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_talks_from_club_name, "field 'tvTalksFromClubName'", TextView.class);
    target.iconTalksFromClubName = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.icon_talks_from_club_name, "field 'iconTalksFromClubName'", ImageView.class);
    target.llTalksFromClubName = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_talks_from_club_name, "field 'llTalksFromClubName'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.tv_club_type_1, "field 'tvClubType1' and method 'typeOnclick'");
    target.tvClubType1 = Utils.castView(view, com.tordalio.fansclub.R.id.tv_club_type_1, "field 'tvClubType1'", TextView.class);
    viewClubType1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on a type label calls typeOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.tv_club_type_2, "field 'tvClubType2' and method 'typeOnclick'");
    target.tvClubType2 = Utils.castView(view, com.tordalio.fansclub.R.id.tv_club_type_2, "field 'tvClubType2'", TextView.class);
    viewClubType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.tv_club_type_3, "field 'tvClubType3' and method 'typeOnclick'");
    target.tvClubType3 = Utils.castView(view, com.tordalio.fansclub.R.id.tv_club_type_3, "field 'tvClubType3'", TextView.class);
    viewClubType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.tv_club_type_4, "field 'tvClubType4' and method 'typeOnclick'");
    target.tvClubType4 = Utils.castView(view, com.tordalio.fansclub.R.id.tv_club_type_4, "field 'tvClubType4'", TextView.class);
    viewClubType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeOnclick(v);
      }
    });
    target.sbTalksShow = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.sb_talks_show, "field 'sbTalksShow'", SwitchButton.class);
    target.llTalksShow = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.ll_talks_show, "field 'llTalksShow'", LinearLayout.class);
    // lineTalksShow is declared as a plain View, so it is bound without a cast.
    target.lineTalksShow = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.line_talks_show, "field 'lineTalksShow'");
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_talks_role, "field 'etTalksRole' and method 'onTextChangedTalksRole'");
    target.etTalksRole = Utils.castView(view, com.tordalio.fansclub.R.id.et_talks_role, "field 'etTalksRole'", EditText.class);
    viewTalksRole = view;
    viewTalksRoleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChangedTalksRole(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewTalksRoleTextWatcher);
    target.ivCreateTalksHead = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_create_talks_head, "field 'ivCreateTalksHead'", ImageView.class);
    target.rlCeateTalksHead = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rl_ceate_talks_head, "field 'rlCeateTalksHead'", RelativeLayout.class);
    target.ivCreateTalksBg = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.iv_create_talks_bg, "field 'ivCreateTalksBg'", ImageView.class);
    target.rlCeateTalksBg = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rl_ceate_talks_bg, "field 'rlCeateTalksBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupTalksActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears the activity's fields through the
    // local copy.
    this.target = null;

    target.toolbar = null;
    target.tvSave = null;
    target.etTalksName = null;
    target.tvTalksFromClubName = null;
    target.iconTalksFromClubName = null;
    target.llTalksFromClubName = null;
    target.tvClubType1 = null;
    target.tvClubType2 = null;
    target.tvClubType3 = null;
    target.tvClubType4 = null;
    target.sbTalksShow = null;
    target.llTalksShow = null;
    target.lineTalksShow = null;
    target.etTalksRole = null;
    target.ivCreateTalksHead = null;
    target.rlCeateTalksHead = null;
    target.ivCreateTalksBg = null;
    target.rlCeateTalksBg = null;

    ((TextView) viewTalksName).removeTextChangedListener(viewTalksNameTextWatcher);
    viewTalksNameTextWatcher = null;
    viewTalksName = null;
    // Listeners are removed from the kept views before those references are dropped, so later
    // clicks or edits no longer reach a target whose fields are now null.
    viewClubType1.setOnClickListener(null);
    viewClubType1 = null;
    viewClubType2.setOnClickListener(null);
    viewClubType2 = null;
    viewClubType3.setOnClickListener(null);
    viewClubType3 = null;
    viewClubType4.setOnClickListener(null);
    viewClubType4 = null;
    ((TextView) viewTalksRole).removeTextChangedListener(viewTalksRoleTextWatcher);
    viewTalksRoleTextWatcher = null;
    viewTalksRole = null;
  }
}
