/*
 * Gives every list item the same top offset, fixed at construction, set after the superclass call
 * fills in its offsets.
 */
package com.tordalio.fansclub.module.boostgroup

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class MemberSpacingDecoration internal constructor(private val topOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)

        rect?.top = topOffset
    }
}
