/*
 * Close button handler that only dismisses the status dialog.
 */
package com.tordalio.fansclub.module.index.match

import android.view.View

class CloseClickListener(private val dialog: MatchStatusDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
