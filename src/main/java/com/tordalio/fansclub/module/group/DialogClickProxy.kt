/*
 * Adapts a Kotlin lambda to DialogInterface.OnClickListener, passing the dialog and the clicked
 * button or item index through unchanged.
 */
package com.tordalio.fansclub.module.group

import android.content.DialogInterface

/**
 * 代理Dialog Click 事件
 *
 *
 */
internal class DialogClickProxy(private val handler: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, parm: Int) {
        handler.invoke(dialog, parm)
    }
}
