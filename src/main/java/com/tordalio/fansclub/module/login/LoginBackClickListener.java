/*
 * Closes the login screen when the bound view is clicked: reports the click to VdsAgent, then runs
 * the activity's own back handling.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoginBackClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginBackClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    this.activity.onBackPressed();
  }
}
