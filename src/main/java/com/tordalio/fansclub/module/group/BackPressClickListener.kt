/*
 * Routes any click to the group page's back-press handling.
 */
package com.tordalio.fansclub.module.group

import android.view.View

/**
 *
 * 退出当前页面
 *
 */
internal class BackPressClickListener(val activity: GroupPageActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.onBackPressed()
}
