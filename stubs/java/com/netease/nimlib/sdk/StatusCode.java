// Stand-in for the NetEase IM SDK's StatusCode: the login state of the in-process IM client.
package com.netease.nimlib.sdk;

/**
 * Only three states here; the SDK also has others, such as KICKOUT and NET_BROKEN.
 */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED
}
