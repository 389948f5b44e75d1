/*
 * Builds the compact tab strip for GroupMemberAct: one colour-changing title per fragment in
 * mFragments, labelled from TITLES, and an indicator that paints the activity's mIndicatorDrawable
 * instead of a plain line. Clicking a title moves vpContainer through ColorFlipTabClickListener.
 * getCount and TITLES must stay the same length, since the index is used directly on TITLES.
 */
package com.tordalio.fansclub.module.groupmember

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.tordalio.fansclub.ColorFlipPagerTitleView
import com.tordalio.fansclub.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ColorFlipTabAdapter(val activity: GroupMemberAct) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return activity.mFragments.size
    }

    /**
     * Called once per index below getCount; the click listener keeps that index, so each tab
     * always maps to the same pager page.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView= ColorFlipPagerTitleView(context)
        titleView.text= GroupMemberAct.TITLES[index]
        titleView.textSize=18f

        val normalColor= ContextCompat.getColor(context, R.color.tablayout_normal)
        titleView.normalColor=normalColor

        val selectedColor= ContextCompat.getColor(context, R.color.black)
        titleView.selectedColor=selectedColor
        titleView.setOnClickListener(ColorFlipTabClickListener(this,index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator=object : LinePagerIndicator(context){
            var cacheBitmap: Bitmap?=null
            // Renders the drawable once at the size of lineRect and reuses that bitmap on later
            // draws, so the first draw fixes its size; ARGB_8888 keeps transparency when the
            // drawable is not opaque, and RGB_565 is used otherwise.
            fun drawToBitmap(drawable: Drawable): Bitmap{
                if(cacheBitmap!=null){
                    return cacheBitmap!!
                }
                val width=(lineRect.right-lineRect.left).toInt()
                val height=(lineRect.bottom-lineRect.top).toInt()
                val config: Bitmap.Config = if(drawable.opacity != PixelFormat.OPAQUE){
                    Bitmap.Config.ARGB_8888
                }else{
                    Bitmap.Config.RGB_565
                }
                val bitmap=Bitmap.createBitmap(width,height,config)
                val canvas= Canvas(bitmap)
                drawable.setBounds(0,0,width,height)
                drawable.draw(canvas)
                cacheBitmap=bitmap
                return bitmap
            }

            override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                // Frees the cached bitmap's pixels when the view leaves the window.
                cacheBitmap?.recycle()
            }

            // Draws the cached image at lineRect's top-left in place of the base class's line, so
            // mIndicatorDrawable must be set before the first draw.
            override fun onDraw(canvas: Canvas) {
                val bitmap=drawToBitmap(activity.mIndicatorDrawable!!)
                canvas.drawBitmap(bitmap,lineRect.left,lineRect.top,paint)
            }
        }
        // WRAP_CONTENT sizes lineRect to the title text, and the bitmap takes that size.
        indicator.mode= LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.yOffset= UIUtil.dip2px(context,9.0).toFloat()
        indicator.lineHeight= UIUtil.dip2px(context,5.0).toFloat()
        indicator.setColors(-35753)
        return indicator
    }
}
