/*
 * Turns a no-argument lambda into the list's load-more listener, running it on every load-more
 * event.
 */
package com.tordalio.fansclub.module.groupmember

import com.github.jdsjlzx.interfaces.OnLoadMoreListener

internal class LoadMoreListener(private val action: () -> Unit) : OnLoadMoreListener {
    override fun onLoadMore() {
        action.invoke()
    }
}
