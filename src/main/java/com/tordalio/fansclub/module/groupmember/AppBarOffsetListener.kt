/*
 * Shows the compact tab indicator, and for role 1 on the first page the compact manager label,
 * only while the app bar is fully collapsed, and hides both otherwise. It reads GroupMemberAct's
 * action bar, info and pager on every offset change.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.tordalio.fansclub.R
import net.lucode.hackware.magicindicator.MagicIndicator

class AppBarOffsetListener(private val activity:GroupMemberAct): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The fully collapsed offset is negative: with a 168px action bar and a 600px app bar it
        // is -432, and only that exact value counts as collapsed.
        val distance = activity.supportActionBar!!.height-appBarLayout.height
        if(distance==verticalOffset){
            activity.findViewById<MagicIndicator>(R.id.miGroupMemberSmall).visibility=View.VISIBLE
            if(activity.info.role==1){
                if(activity.findViewById<ViewPager>(R.id.vpContainer).currentItem==0){
                    activity.findViewById<TextView>(R.id.tvManagerSmall).visibility=View.VISIBLE
                }
            }
        }else{
            activity.findViewById<MagicIndicator>(R.id.miGroupMemberSmall).visibility=View.GONE
            activity.findViewById<TextView>(R.id.tvManagerSmall).visibility=View.GONE
        }
    }
}
