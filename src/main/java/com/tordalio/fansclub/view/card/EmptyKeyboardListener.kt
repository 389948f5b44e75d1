/*
 * Ignores keyboard shown and hidden events; SendBarrageDialog passes it where
 * SoftKeyBoardHelper.attach needs a listener.
 */
package com.tordalio.fansclub.view.card

import com.tordalio.fansclub.util.SoftKeyBoardHelper

class EmptyKeyboardListener : SoftKeyBoardHelper.SoftKeyBoardChangeListener {

    override fun onKeyboardShown(keyboardHeight: Int) {

    }

    override fun onKeyboardHidden(keyboardHeight: Int) {

    }
}
