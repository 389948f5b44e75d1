/*
 * Reacts to how far the group page's app bar has collapsed. When the bar is fully expanded (offset
 * 0), it switches the status bar to light icons and hides the bottom publish button. At any other
 * offset, it uses dark icons, sets the black back icon on the toolbar and shows the button. In
 * both cases, the button's alpha then tracks the collapse fraction.
 */
package com.tordalio.fansclub.module.group

import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import com.tordalio.fansclub.R
import com.draleno.corelib.widget.statusbar.StatusBarHelper

internal class AppBarOffsetListener(val activity: GroupPageActivity, val maxOffset: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            StatusBarHelper.useLightIcons(activity)
            StatusBarHelper.applyStyle(activity)
            val publishBtn = activity.findViewById<ImageButton>(R.id.ib_page_publish_bottom)
            publishBtn.visibility = View.GONE
        } else {
            StatusBarHelper.useDarkIcons(activity)
            StatusBarHelper.applyStyle(activity)
            activity.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back_black)
            val publishBtn = activity.findViewById<ImageButton>(R.id.ib_page_publish_bottom)
            publishBtn.visibility = View.VISIBLE

        }
        val publishBtn = activity.findViewById<ImageButton>(R.id.ib_page_publish_bottom)
        // verticalOffset runs from 0 downward as the bar collapses, so negating it gives the
        // fraction collapsed: with maxOffset 300 and offset -150, alpha is 0.5, and at offset 0
        // alpha is 0.
        publishBtn.alpha = (0 - verticalOffset) * 1.0f / maxOffset
    }
}
