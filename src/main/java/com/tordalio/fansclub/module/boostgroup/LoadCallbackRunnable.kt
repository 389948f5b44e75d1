/*
 * When run, reports success with true to the activity's loadCallBack, if one is set.
 */
package com.tordalio.fansclub.module.boostgroup

internal class LoadCallbackRunnable(private val owner: CoverLoadListener) : Runnable {
    override fun run() {
        owner.activity.loadCallBack?.onSuccess(true)
    }
}
