/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to the activity's
 * onClickColor, which receives the clicked view unchanged.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorClickListener extends DebouncingOnClickListener {
  final CreatePartyActivity_ViewBinding binding;

  final CreatePartyActivity activity;

  ColorClickListener(CreatePartyActivity_ViewBinding binding,
      CreatePartyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickColor(view);
  }
}
