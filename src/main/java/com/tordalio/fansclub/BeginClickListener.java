package com.tordalio.fansclub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the begin button to the fragment.
 */
class BeginClickListener extends DebouncingOnClickListener {
  final WelcomeFragment_ViewBinding binding;

  final WelcomeFragment fragment;

  BeginClickListener(WelcomeFragment_ViewBinding binding, WelcomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class ignores a click that arrives while an earlier one is still pending,
   * so a double tap calls clickBegin once.
   */
  @Override
  public void doClick(View view) {
    fragment.clickBegin();
  }
}
