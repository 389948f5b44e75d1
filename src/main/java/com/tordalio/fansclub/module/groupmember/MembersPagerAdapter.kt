/*
 * Feeds the pager straight from GroupMemberAct.mFragments, so the page count and order follow that
 * list and the positions match the tab adapters' indices.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MembersPagerAdapter(private val activity: GroupMemberAct, fm: FragmentManager) : FragmentPagerAdapter(fm){

    override fun getCount(): Int {
        return activity.mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return activity.mFragments[position]
    }
}
