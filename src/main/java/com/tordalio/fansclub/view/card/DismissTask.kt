/*
 * Runnable that dismisses its PopupWindow; SendBarrageDialog.dismiss posts it after hiding the
 * keyboard.
 */
package com.tordalio.fansclub.view.card

import android.widget.PopupWindow

internal class DismissTask internal constructor(private val window: PopupWindow) : Runnable {

    override fun run() {
        window.dismiss()
    }
}
