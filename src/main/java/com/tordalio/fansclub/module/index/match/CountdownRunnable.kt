/*
 * Background countdown that updates the action button's label on the main thread, then makes the
 * dialog join the matched room by itself.
 */
package com.tordalio.fansclub.module.index.match

import android.os.Handler
import android.widget.TextView
import com.tordalio.fansclub.R

/**
 * 倒计时结束后自动加入聚会
 */
class CountdownRunnable(private val dialog: MatchStatusDialog, private val handler: Handler) : Runnable {
    override fun run() {
        var second = 3
        // The loop stops early once the dialog has joined. The final joinChat call is harmless
        // then, because MatchStatusDialog.joinChat returns at once when joined is set.
        do {
            handler.post {
                dialog.findViewById<TextView>(R.id.tv_action).text = "加入聚会(" + second-- + ")"
            }
            Thread.sleep(1000)
        } while (second > 0 && !dialog.joined)
        handler.post {
            dialog.joinChat()
        }
    }
}
