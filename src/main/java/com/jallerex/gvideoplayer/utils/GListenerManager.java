/*
 * Keeps one registry for the whole process that maps string tags to lists of GListener and sends
 * GEventMsg events to them. get() returns the single instance. register adds a listener under a
 * tag at most once, and unRegister removes it. sendEvent with a tag reaches only that tag's
 * listeners, while sendEvent without a tag reaches every tag. A message whose what is 2 empties
 * the whole registry after delivery, so listeners must register again. The backing HashMap has no
 * locking.
 */
package com.jallerex.gvideoplayer.utils;

import com.jallerex.gvideoplayer.constants.GEventMsg;
import com.jallerex.gvideoplayer.interfaces.GListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这个类主要是负责Manager和view层的通信
 */
public class GListenerManager {

    private enum Instance {

        /**
         * The enum constant is created once, when Instance is first touched by get(), and it
         * builds the only GListenerManager.
         */
        I;
        GListenerManager instance = new GListenerManager();
    }

    /**
     * 获取一个实例
     */
    public static GListenerManager get() {
        return Instance.I.instance;
    }

    /**
     * 注册监听
     */
    public void register(String tag, GListener listener) {
        List<GListener> listeners = mListeners.get(tag);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(tag, listeners);
        }
        // contains compares with equals, so registering the same listener twice under one tag
        // delivers each event to it once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 分发事件
     */
    public void sendEvent(String tag, GEventMsg msg) {
        List<GListener> listeners = mListeners.get(tag);
        if (listeners != null && listeners.size() > 0) {
            for (GListener visiter : listeners) {
                visiter.onEvent(msg);
            }
            // Clearing removes every tag, not only this one, and happens only after this tag's
            // listeners have been called.
            if (msg.what == 2)
                mListeners.clear();
        }
    }

    /**
     * 分发事件
     */
    public void sendEvent(GEventMsg msg) {
        // 遍历副本, what == 2 时先通知所有 tag 的监听, 再清空 mListeners
        List<List<GListener>> all = new ArrayList<>(mListeners.values());
        // Iterates a copy of the map's values, so the map itself is not walked while listeners
        // run.
        for (List<GListener> listeners : all) {
            for (GListener visiter : listeners) {
                visiter.onEvent(msg);
            }
        }
        // Skips the clear when no tag was registered, since there is nothing to remove.
        if (msg.what == 2 && !all.isEmpty())
            mListeners.clear();
    }

    /**
     * 取消监听
     */
    public void unRegister(String tag, GListener listener) {
        List<GListener> listeners = mListeners.get(tag);
        if (listeners == null) return;
        listeners.remove(listener);
        // Drops the tag once its list is empty, so sendEvent(tag) then finds null and returns
        // without doing anything.
        if (listeners.size() == 0) {
            mListeners.remove(tag);
        }
    }


    private GListenerManager() {

    }

    private Map<String, List<GListener>> mListeners = new HashMap<>();

}
