/*
 * Connects CreatePartyActivity's annotated fields and handlers to the views in its layout. Each
 * field is looked up by id, the name input gets a TextWatcher whose afterTextChanged calls
 * onpartyNameTextChange, and the six color swatches get click listeners that call onClickColor.
 * The toolbar id comes from com.lljjcoder.R, imported as R, while the other ids use the app's R by
 * full name. unbind reverses this by nulling the activity's view fields and detaching the watcher
 * and listeners it kept references to; it may run only once per binding.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.lljjcoder.R;

public class CreatePartyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CreatePartyActivity target;

  /**
   * Kept so unbind can remove exactly this watcher from exactly this view.
   */
  private View viewPartyName;

  private TextWatcher partyNameTextWatcher;

  /**
   * Each swatch view is held so unbind can clear its click listener.
   */
  private View viewColor1;

  private View viewColor2;

  private View viewColor3;

  private View viewColor4;

  private View viewColor5;

  private View viewColor6;

  @UiThread
  public CreatePartyActivity_ViewBinding(CreatePartyActivity target) {
    // Looks views up under the window's decor view, so every id must be inside the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePartyActivity_ViewBinding(final CreatePartyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the quoted text names the field in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vCreatePartyBg = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.v_create_party_bg, "field 'vCreatePartyBg'");
    target.tvCreatePartyBigTitle = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_party_big_title, "field 'tvCreatePartyBigTitle'", TextView.class);
    target.tvCreateParty = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_party, "field 'tvCreateParty'", TextView.class);
    target.tvCreatePartyTitle = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_party_title, "field 'tvCreatePartyTitle'", TextView.class);
    target.tvCreatePartyMemberNum = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_create_party_member_num, "field 'tvCreatePartyMemberNum'", TextView.class);
    target.rvCreatePartyMember = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.rv_create_party_member, "field 'rvCreatePartyMember'", RecyclerView.class);
    target.srlCreatePartyBg = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.srl_create_party_bg, "field 'srlCreatePartyBg'", ShadowRelativeLayout.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // listener; the description names both the field and the method because both need this view.
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.et_create_party_name, "field 'etCreatePartyName' and method 'onpartyNameTextChange'");
    target.etCreatePartyName = Utils.castView(view, com.tordalio.fansclub.R.id.et_create_party_name, "field 'etCreatePartyName'", EditText.class);
    viewPartyName = view;
    // Only afterTextChanged forwards; the other two callbacks are empty.
    partyNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This also runs for programmatic changes, such as setText and the delete inside
        // onpartyNameTextChange, so that handler re-enters itself.
        target.onpartyNameTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(partyNameTextWatcher);
    target.srlCreateParty = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.srl_create_party, "field 'srlCreateParty'", ShadowRelativeLayout.class);
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_1, "field 'srlCreatePartyColor1' and method 'onClickColor'");
    target.srlCreatePartyColor1 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_1, "field 'srlCreatePartyColor1'", ShadowRelativeLayout.class);
    viewColor1 = view;
    // DebouncingOnClickListener shares one enable flag across all its instances, so after any
    // swatch click the others are ignored until that flag is re-enabled on a later main-thread
    // post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_2, "field 'srlCreatePartyColor2' and method 'onClickColor'");
    target.srlCreatePartyColor2 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_2, "field 'srlCreatePartyColor2'", ShadowRelativeLayout.class);
    viewColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_3, "field 'srlCreatePartyColor3' and method 'onClickColor'");
    target.srlCreatePartyColor3 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_3, "field 'srlCreatePartyColor3'", ShadowRelativeLayout.class);
    viewColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_4, "field 'srlCreatePartyColor4' and method 'onClickColor'");
    target.srlCreatePartyColor4 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_4, "field 'srlCreatePartyColor4'", ShadowRelativeLayout.class);
    viewColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_5, "field 'srlCreatePartyColor5' and method 'onClickColor'");
    target.srlCreatePartyColor5 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_5, "field 'srlCreatePartyColor5'", ShadowRelativeLayout.class);
    viewColor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.srl_create_party_color_6, "field 'srlCreatePartyColor6' and method 'onClickColor'");
    target.srlCreatePartyColor6 = Utils.castView(view, com.tordalio.fansclub.R.id.srl_create_party_color_6, "field 'srlCreatePartyColor6'", ShadowRelativeLayout.class);
    viewColor6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    // Plain View fields, so no cast is needed.
    target.tvRandomTitle = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.tv_random_title, "field 'tvRandomTitle'");
    target.ivClearInput = Utils.findRequiredView(source, com.tordalio.fansclub.R.id.iv_clear_input, "field 'ivClearInput'");
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePartyActivity target = this.target;
    // A second unbind on the same object fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    // After unbind, every bound view field on the activity reads null.
    target.toolbar = null;
    target.vCreatePartyBg = null;
    target.tvCreatePartyBigTitle = null;
    target.tvCreateParty = null;
    target.tvCreatePartyTitle = null;
    target.tvCreatePartyMemberNum = null;
    target.rvCreatePartyMember = null;
    target.srlCreatePartyBg = null;
    target.etCreatePartyName = null;
    target.srlCreateParty = null;
    target.srlCreatePartyColor1 = null;
    target.srlCreatePartyColor2 = null;
    target.srlCreatePartyColor3 = null;
    target.srlCreatePartyColor4 = null;
    target.srlCreatePartyColor5 = null;
    target.srlCreatePartyColor6 = null;
    target.tvRandomTitle = null;
    target.ivClearInput = null;
    target.tvTitle = null;

    ((TextView) viewPartyName).removeTextChangedListener(partyNameTextWatcher);
    // The watcher is removed from the stored view before either reference is dropped.
    partyNameTextWatcher = null;
    viewPartyName = null;
    // Removing each listener drops the anonymous class that holds the final target reference.
    viewColor1.setOnClickListener(null);
    viewColor1 = null;
    viewColor2.setOnClickListener(null);
    viewColor2 = null;
    viewColor3.setOnClickListener(null);
    viewColor3 = null;
    viewColor4.setOnClickListener(null);
    viewColor4 = null;
    viewColor5.setOnClickListener(null);
    viewColor5 = null;
    viewColor6.setOnClickListener(null);
    viewColor6 = null;
  }
}
