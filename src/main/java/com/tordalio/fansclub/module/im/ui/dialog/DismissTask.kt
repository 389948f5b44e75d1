/*
 * Runnable that dismisses its RoomDetailDialog; the dialog uses it as the debounced action of its
 * close icon.
 */
package com.tordalio.fansclub.module.im.ui.dialog

class DismissTask(private val dialog: RoomDetailDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
