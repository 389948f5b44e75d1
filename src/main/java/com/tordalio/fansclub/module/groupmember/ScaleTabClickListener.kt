/*
 * Moves vpContainer to the index this listener was created with when its tab title is clicked.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v4.view.ViewPager
import android.view.View
import com.tordalio.fansclub.R

class ScaleTabClickListener(private val adapter: ScaleTabAdapter, private val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.findViewById<ViewPager>(R.id.vpContainer).currentItem=index
    }

}
