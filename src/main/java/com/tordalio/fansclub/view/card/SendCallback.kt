/*
 * Closes the barrage dialog when the send reports back, on success and on error, so the window
 * closes whatever the outcome; the error details are ignored.
 */
package com.tordalio.fansclub.view.card

import com.tordalio.fansclub.base.ResultCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

internal class SendCallback internal constructor(val task: SendBarrageTask) : ResultCallback<ChatRoomMessage>() {

    override fun onSuccess(data: ChatRoomMessage?) {
        task.dialog.dismiss(task.window, task.view)
    }

    override fun onError(errorCode: Int, throwable: Throwable?) {
        task.dialog.dismiss(task.window, task.view)
    }
}
