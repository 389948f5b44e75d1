/*
 * Switches the activity's vpContainer pager to the tab index given at construction, looking the
 * pager up on each click.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v4.view.ViewPager
import android.view.View
import com.tordalio.fansclub.R

class ColorFlipTabClickListener(private val adapter: ColorFlipTabAdapter, private val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        val viewPager=adapter.activity.findViewById<ViewPager>(R.id.vpContainer)
        viewPager.currentItem=index
    }
}
