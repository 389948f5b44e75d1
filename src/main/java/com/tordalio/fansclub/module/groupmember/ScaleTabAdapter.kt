/*
 * Builds the large tab strip for GroupMemberAct: bold scaling titles from TITLES, one per
 * fragment, with a plain line indicator beneath them. A click on a title goes through
 * ScaleTabClickListener to switch vpContainer to that index.
 */
package com.tordalio.fansclub.module.groupmember

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.tordalio.fansclub.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScaleTabAdapter(val activity: GroupMemberAct) : CommonNavigatorAdapter(){

    override fun getCount(): Int {
        return activity.mFragments.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView= ScaleTransitionPagerTitleView(context)
        titleView.text= GroupMemberAct.TITLES[index]
        // Larger text and a bold face than the compact strip, with fixed colours rather than
        // colour resources.
        titleView.textSize=26f
        titleView.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.normalColor=-4473651
        titleView.selectedColor=Color.BLACK
        titleView.setOnClickListener(ScaleTabClickListener(this,index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator= LinePagerIndicator(context)
        indicator.mode= LinePagerIndicator.MODE_WRAP_CONTENT
        // WRAP_CONTENT fits the line to the title width; both offsets are converted from dp so
        // they scale with screen density.
        indicator.yOffset= UIUtil.dip2px(context,5.0).toFloat()
        indicator.lineHeight= UIUtil.dip2px(context,5.0).toFloat()

        indicator.setColors(-35753)
        return indicator
    }
}
