// Stand-in for the NetEase IM SDK's AVChatVideoFrame: a video frame handed to frame filters. The stand-in device has no media engine, so it
// never produces one.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
