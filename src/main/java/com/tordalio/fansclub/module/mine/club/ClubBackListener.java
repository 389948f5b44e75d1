/*
 * Toolbar navigation click handler for MyClubActivity: it passes the click to VdsAgent.onClick,
 * then runs the activity's back-press handling.
 */
package com.tordalio.fansclub.module.mine.club;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClubBackListener implements View.OnClickListener{
    final MyClubActivity activity;

    ClubBackListener(MyClubActivity activity){
            this.activity = activity;
            }

@Override
@Instrumented
public void onClick(View view){
        VdsAgent.onClick(this,view);
        activity.onBackPressed();
        }
}
