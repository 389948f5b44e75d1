package com.tordalio.fansclub.event;

/**
 * 标记事件 不可附带数据
 */

public class MarkerEvent {

}
