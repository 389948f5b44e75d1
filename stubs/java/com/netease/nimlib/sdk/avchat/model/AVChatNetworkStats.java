// Stand-in for the NetEase IM SDK's AVChatNetworkStats: a member's network statistics. The stand-in device has no media engine, so it
// never produces one.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
