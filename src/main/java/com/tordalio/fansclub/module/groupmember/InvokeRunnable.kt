/*
 * Adapts a Kotlin lambda to Runnable, calling it on each run.
 */
package com.tordalio.fansclub.module.groupmember

class InvokeRunnable(private val action:()->Unit): Runnable {
    override fun run() {
        action.invoke()
    }
}
