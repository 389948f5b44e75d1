/*
 * Closes the dialog through dismiss, which hides the keyboard first; SendBarrageDialog binds it to
 * taps on fl_bg.
 */
package com.tordalio.fansclub.view.card

import android.view.View
import android.widget.PopupWindow

internal class ShowWindowTask internal constructor(
        private val dialog: SendBarrageDialog,
        private val window: PopupWindow,
        private val view: View) : Runnable {

    override fun run() {
        dialog.dismiss(window, view)
    }
}
