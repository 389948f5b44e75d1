/*
 * Click handler for the group list's footer row that opens the create-group screen; the holder's
 * context must be an Activity for the cast to succeed.
 */
package com.tordalio.fansclub.module.group

import android.app.Activity
import android.view.View
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.module.creategroup.CreateGroupActivity

/**
 *
 * 创建自己的粉丝团
 *
 */
internal class CreateGroupClickListener(val holder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        CreateGroupActivity.start(holder.context as Activity)
    }
}
