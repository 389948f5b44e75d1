/*
 * Back-navigation click listener for TeamTalksEditActivity: each click is first reported through
 * VdsAgent.onClick and then calls the activity's onBackPressed, so the toolbar arrow acts like the
 * back key.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TeamTalksEditBackListener implements View.OnClickListener {
   final TeamTalksEditActivity activity;

   TeamTalksEditBackListener(TeamTalksEditActivity activity){
      this.activity=activity;
   }
   @Override
   @Instrumented
   public void onClick(View v) {
      VdsAgent.onClick(this, v);
      activity.onBackPressed();
   }
}
