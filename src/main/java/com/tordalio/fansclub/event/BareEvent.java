package com.tordalio.fansclub.event;

/**
 * 纯事件 无附带数据
 */

public class BareEvent {
}
