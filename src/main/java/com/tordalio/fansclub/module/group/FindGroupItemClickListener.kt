/*
 * Opens the group page for a tapped row, looking up the group by position in the find-group list
 * adapter's data.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.github.jdsjlzx.interfaces.OnItemClickListener

internal class FindGroupItemClickListener(val activity: FindGroupListActivity): OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val bean = activity.mAdapter.data[position]
        GroupPageActivity.start(activity, bean.groupId.toLong())
    }
}
