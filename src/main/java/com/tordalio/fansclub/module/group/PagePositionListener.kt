/*
 * Copies the position reported through IntCallback into the group page's mPosition.
 */
package com.tordalio.fansclub.module.group

import com.tordalio.fansclub.module.IntCallback

internal class PagePositionListener(val activity: GroupPageActivity) : IntCallback {

    override fun onSelected(position: Int)  {
        activity.mPosition = position
    }
}
