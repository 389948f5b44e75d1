/*
 * Raises the soft keyboard for et_input; SendBarrageDialog posts this 500 ms after wiring the
 * view, and 0 is passed as the third argument.
 */
package com.tordalio.fansclub.view.card

import android.view.View
import android.widget.EditText
import com.tordalio.fansclub.R
import com.draleno.corelib.util.InputUtils2

internal class ShowKeyboardTask internal constructor(private val dialog: SendBarrageDialog,
                                                            private val view: View) : Runnable {

    override fun run() {
        InputUtils2.showKeyboard(dialog.context, view.findViewById<View>(R.id.et_input) as EditText, 0)
    }
}
