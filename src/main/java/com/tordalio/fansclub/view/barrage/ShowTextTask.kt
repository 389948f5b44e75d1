/*
 * Wraps a BarrageView.showText call in a Runnable, so the text can be posted and shown later.
 */
package com.tordalio.fansclub.view.barrage

internal class ShowTextTask internal constructor(private val barrageView: BarrageView, private val text: String) : Runnable {

    override fun run() {
        barrageView.showText(text)
    }
}
