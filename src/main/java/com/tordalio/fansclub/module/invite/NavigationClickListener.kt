/*
 * Handles the toolbar navigation icon by delegating to the activity's onBackPressed.
 */
package com.tordalio.fansclub.module.invite

import android.view.View

class NavigationClickListener(private val activity: InviteCreateGroupAct) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
