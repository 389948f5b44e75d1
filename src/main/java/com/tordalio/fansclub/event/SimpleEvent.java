package com.tordalio.fansclub.event;

/**
 * 简单事件 不可附带任何数据
 */
public class SimpleEvent {
}
