/*
 * Process-wide holder of the current chat session id, reached through an enum-held instance.
 * hasSession reports whether that id is non-empty.
 */
package com.tordalio.fansclub.module.im.core;

import android.text.TextUtils;

public class ChatManager {

    /**
     * 单例
     */
    private enum Instance {
        /**
         * The JVM builds enum constants once, so getInstance always returns the same ChatManager.
         */
        instance;

        ChatManager mManager;

        Instance() {
            mManager = new ChatManager();
        }
    }

    /**
     * 当前会话id
     */
    private String sessionId = "";

    /**
     * 得到单例
     *
     * @return ChatManager
     */
    public static ChatManager getInstance() {
        return Instance.instance.mManager;
    }

    /**
     * 是否有会话.
     *
     * @return {@code true} 有, {@code false} 无
     */
    public boolean hasSession() {
        return !TextUtils.isEmpty(sessionId);
    }


    private ChatManager() {

    }
}
