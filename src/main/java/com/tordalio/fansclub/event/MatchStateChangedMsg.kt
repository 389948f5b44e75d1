/*
 * Carries a single matching state change (start, cancel or success) as one message object.
 */
package com.tordalio.fansclub.event

class MatchStateChangedMsg(val type: Type) {
    enum class Type {
        /**
         * 开始匹配
         */
        START,
        /**
         * 取消匹配
         */
        CANCEL,
        /**
         * 匹配成功
         */
        COMPLETE

    }
}
