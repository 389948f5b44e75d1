/*
 * Adapts a lambda to a dialog click listener, reporting each click to VdsAgent before passing the
 * dialog and button index to the lambda.
 */
package com.tordalio.fansclub.module.boostgroup

import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FunctionClickListener(private val action: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(di: DialogInterface, i: Int) {
        VdsAgent.onClick(this, di, i)
        action(di, i)
    }
}
