// Stand-in for the NetEase IM SDK's Observer: an event listener registered with the in-process
// IM's observer services; called on the main looper.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
