// Stand-in for the NetEase IM SDK's AVChatSessionStats: a channel's session statistics. The stand-in device has no media engine, so it
// never produces one.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
