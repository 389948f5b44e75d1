package com.tordalio.fansclub.event;

/**
 * 空事件 不可附带任何数据
 */
public class EmptyEvent {
}
