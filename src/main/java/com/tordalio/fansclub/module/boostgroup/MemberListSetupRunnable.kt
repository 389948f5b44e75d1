/*
 * Builds the member list from the RecyclerView's current height: it creates an adapter sized by
 * that height, fills it with the group's members, and adds a spacing decoration.
 */
package com.tordalio.fansclub.module.boostgroup

import android.support.v7.widget.RecyclerView
import com.tordalio.fansclub.R
import com.draleno.corelib.util.DisplayUtils
import com.draleno.corelib.util.Logger

internal class MemberListSetupRunnable(private val activity: BoostCreateGroupActivity) : Runnable {

    override fun run() {

        val rvMember: RecyclerView = activity.findViewById(R.id.rvMember)

        val height = rvMember.height
        Logger.error(activity.TAG_LOG, "height:$height")
        val adapter = BoostCreateGroupActivity.MyAdapter(height)

        activity.findViewById<RecyclerView>(R.id.rvMember).adapter = adapter

        adapter.appendItems(activity.mGroupInfo!!.groupMembers)

        // Example: height 520 px, with 110 dp equal to 330 px, gives (520 - 330) / 3 = 63 using
        // integer division.
        var topOffset = height-DisplayUtils.dpToPx(activity, 110f)
        topOffset /= 3

        // Adding only when none exist keeps repeated runs from stacking offsets.
        if (activity.findViewById<RecyclerView>(R.id.rvMember).itemDecorationCount <= 0) {
            activity.findViewById<RecyclerView>(R.id.rvMember).addItemDecoration(MemberSpacingDecoration(topOffset))
        }

    }
}
