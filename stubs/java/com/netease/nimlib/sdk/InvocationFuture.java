// Stand-in for the NetEase IM SDK's InvocationFuture: the pending answer of an in-process IM request;
// the callback set here is called once, on the main looper, when the request completes.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
