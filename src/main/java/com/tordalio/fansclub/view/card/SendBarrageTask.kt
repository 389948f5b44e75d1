/*
 * Sends the trimmed input as a custom chat-room message to the dialog's roomId.
 */
package com.tordalio.fansclub.view.card

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import com.tordalio.fansclub.R
import com.tordalio.fansclub.module.im.core.IMCore
import com.tordalio.fansclub.module.im.custommsg.NIMBarrageAttachment

internal class SendBarrageTask internal constructor(val dialog: SendBarrageDialog,
                                                   val view: View,
                                                           val window: PopupWindow) : Runnable {

    override fun run() {
        val etInput = view.findViewById<EditText>(R.id.et_input)
        val content = etInput.text.toString().trim()
        // Blank input sends nothing and keeps the window open; for example, "   " trims to "".
        // Otherwise SendCallback closes the window once the send reports back.
        if (!TextUtils.isEmpty(content)) {
            IMCore.getInstance().sendChatRoomCustom(dialog.roomId, NIMBarrageAttachment.founding(content), SendCallback(this))
        }
    }

}
