/*
 * Adapts a Kotlin lambda to the library's load-more callback; the activity passes getDatas.
 */
package com.tordalio.fansclub.module.invite

import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class LoadMoreListener(private val loader: () -> Unit) : OnLoadMoreListener {
    override fun onLoadMore() {
        loader.invoke()
    }
}
