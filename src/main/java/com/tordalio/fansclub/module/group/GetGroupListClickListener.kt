/*
 * Click handler that asks the find-group list screen to load its group list.
 */
package com.tordalio.fansclub.module.group

import android.view.View

internal class GetGroupListClickListener(val activity: FindGroupListActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.getGroupList()
}
