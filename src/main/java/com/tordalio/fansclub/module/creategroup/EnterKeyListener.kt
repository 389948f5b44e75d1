/*
 * Consumes editor actions that carry an Enter key event on the intro field; all other actions pass
 * through unhandled.
 */
package com.tordalio.fansclub.module.creategroup

import android.view.KeyEvent
import android.widget.TextView

class EnterKeyListener : TextView.OnEditorActionListener {

    companion object {
        val instance = EnterKeyListener()
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A null event, as with a plain IME action, compares unequal to KEYCODE_ENTER and returns
        // false.
        return if ((event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
            true
        } else {
            false
        }
    }

}
