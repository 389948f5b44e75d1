package com.tordalio.fansclub.module.group

import android.content.Context
import com.tordalio.fansclub.entity.MomentListBean
import com.tordalio.fansclub.module.detail.DetailsActivity

/**
 * Opens the screen a group-feed item leads to.
 */
object RouterManager {

    /**
     * Opens the moment's detail. Group moments open with fromType 1, so the detail shows them
     * without a club tag, as the group page itself does.
     */
    fun routerToMomentDetail(context: Context, bean: MomentListBean?) {
        // A null bean returns without opening anything.
        val moment = bean ?: return
        DetailsActivity.start(context, moment.id, 1)
    }
}
