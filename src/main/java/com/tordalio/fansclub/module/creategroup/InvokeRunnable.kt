/*
 * Wraps a no-argument Kotlin lambda as a Runnable; run just invokes the lambda.
 */
package com.tordalio.fansclub.module.creategroup

class InvokeRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function.invoke()
    }
}
