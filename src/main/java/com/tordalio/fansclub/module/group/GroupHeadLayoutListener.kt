/*
 * One-shot global-layout listener. Once the head layout has been measured, it sets the background
 * image's height to match and then loads the group logo into that image.
 */
package com.tordalio.fansclub.module.group

import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean
import com.draleno.corelib.imageloader.ImageLoader2

class GroupHeadLayoutListener(val activity: GroupPageActivity, val bean: GroupInfoBean) :
        ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first so it runs only once; otherwise the layout pass caused by
        // changing layoutParams below would call it again.
        activity.findViewById<LinearLayout>(R.id.ll_group_page_head).viewTreeObserver.removeGlobalOnLayoutListener(this)
        // measuredHeight is valid only after layout, which is why it is read in this callback
        // rather than at setup.
        val llHeight = activity.findViewById<LinearLayout>(R.id.ll_group_page_head).measuredHeight
        val layoutParams = activity.findViewById<ImageView>(R.id.iv_group_page_bg).layoutParams
        // 获取控件的LayoutParams对象，然后修改它的高为实际的高度
        layoutParams.height = llHeight
        // The params are reassigned so the view requests a new layout with the new height.
        activity.findViewById<ImageView>(R.id.iv_group_page_bg).layoutParams = layoutParams
        ImageLoader2.getInstance().loadImage(activity, bean.groupLogo, activity.findViewById(R.id.iv_group_page_bg))
    }
}
