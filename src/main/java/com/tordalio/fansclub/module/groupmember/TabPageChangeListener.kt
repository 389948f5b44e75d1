/*
 * Keeps the manager label in step with the selected page: page 1 hides it, and any other page
 * shows it only when the activity's info has role 1.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.tordalio.fansclub.R

class TabPageChangeListener(private val activity:GroupMemberAct): ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if(position==1){
            activity.findViewById<TextView>(R.id.tvManager).visibility=View.GONE
        }else{
            // For other roles the label keeps whatever visibility it already has.
            if(activity.info.role==1){
                activity.findViewById<TextView>(R.id.tvManager).visibility=View.VISIBLE
            }
        }
    }
}
