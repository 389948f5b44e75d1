/*
 * Routes any click to the find-group list screen's back-press handling.
 */
package com.tordalio.fansclub.module.group

import android.view.View

internal class FindGroupBackListener(val activity: FindGroupListActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.onBackPressed()
}
