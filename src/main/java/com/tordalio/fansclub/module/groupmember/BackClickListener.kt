/*
 * Sends a click to the activity's back handling, the same as pressing back.
 */
package com.tordalio.fansclub.module.groupmember

import android.view.View

class BackClickListener(private val activity:GroupMemberAct): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
