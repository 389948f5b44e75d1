// Stand-in for the NetEase IM SDK's RequestCallback: the answer of an asynchronous IM request,
// delivered on the main looper by the in-process IM (see com.netease.nimlib.inprocess.ImEngine).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
