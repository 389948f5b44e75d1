// Stand-in for the NetEase IM SDK's AbortableFuture: the pending answer of a login or a chat-room
// enter in the in-process IM.
package com.netease.nimlib.sdk;

/**
 * Lacks the SDK's abort method, so nothing here can be aborted.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
