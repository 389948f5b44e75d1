/*
 * Wraps a no-argument lambda as a Runnable that invokes it on run.
 */
package com.tordalio.fansclub.module.boostgroup

internal class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
