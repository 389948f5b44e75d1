// Stand-in for the NetEase IM SDK's CustomMessageConfig: per-message switches the in-process IM
// honours (history kept on the "server", unread counted at the receiver; push is not delivered).
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableHistory = true;
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
