/*
 * On click, opens PublishLastActivity for the group with 10013, the same call that
 * PublishLastClickListener makes.
 */
package com.tordalio.fansclub.module.group

import android.view.View
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.module.publish.PublishLastActivity

class OpenPublishLastListener(private val activity: GroupPageActivity, private val bean: GroupInfoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        PublishLastActivity.start(activity, bean, 10013)
    }
}
