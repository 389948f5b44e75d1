/*
 * Adapts a Kotlin lambda to DialogInterface.OnClickListener: it reports each click to VdsAgent,
 * then passes the dialog and button index unchanged to the lambda.
 */
package com.tordalio.fansclub.module.groupmember

import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DialogClickListener(
    private val listener: (DialogInterface, Int) -> Unit
) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        listener.invoke(dialog, which)
    }
}
