/*
 * Callback for entering a matched room by id, which reports whether the join succeeded back to the
 * server through MatchManager.
 */
package com.tordalio.fansclub.module.index.match

import com.tordalio.fansclub.base.ResultCallback
import com.tordalio.fansclub.entity.RoomBean

class JoinChatByIdCallback(private val manager: MatchManager, private val roomInfo: RoomBean) : ResultCallback<Any>() {
    override fun onSuccess(o: Any?) {
        // The result is cast to Boolean, so any other payload type throws here.
        notifyMatch(o as Boolean)
    }

    /**
     * 通知服务器加入结果
     */
    fun notifyMatch(result: Boolean) {
        manager.notifyServer(roomInfo.roomId, result)
    }
}
