/*
 * Handles the contact screen's toolbar navigation icon: it hands the click to the GrowingIO
 * VdsAgent first, then calls the activity's onBackPressed.
 */
package com.tordalio.fansclub.module.mine.common;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ContactUsBackListener implements View.OnClickListener {
  final ContactUsActivtiy activity;

  ContactUsBackListener(ContactUsActivtiy activtiy) {
    this.activity = activtiy;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);
    activity.onBackPressed();
  }
}
