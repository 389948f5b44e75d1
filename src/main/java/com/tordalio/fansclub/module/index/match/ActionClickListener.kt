/*
 * While a match is in progress the action button cancels it and closes the dialog; otherwise it
 * joins the matched room.
 */
package com.tordalio.fansclub.module.index.match

import android.view.View

class ActionClickListener(private val dialog: MatchStatusDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (MatchManager.instance.isMatching) {
            MatchManager.instance.cancelMatch()
            dialog.dismiss()
        } else {
            dialog.joinChat()
        }
    }
}
