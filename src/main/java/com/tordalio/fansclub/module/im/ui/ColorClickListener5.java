/*
 * Debounced click handler that passes each click that gets through to
 * CreatePartyActivity.onClickColor with the tapped view, holding the binding and activity it was
 * built with.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorClickListener5 extends DebouncingOnClickListener {
  final CreatePartyActivity_ViewBinding binding;
  final CreatePartyActivity activity;

  ColorClickListener5(CreatePartyActivity_ViewBinding binding, CreatePartyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickColor(view);
  }
}
