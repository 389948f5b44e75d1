/*
 * On click, looks up the page's ll_right_black layout and passes it with the group to
 * activity.showRightWindow.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import android.widget.LinearLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean

class ShowRightWindowClickListener(val activity: GroupPageActivity, val bean: GroupInfoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showRightWindow(activity.findViewById<LinearLayout>(R.id.ll_right_black), bean)
    }
}
