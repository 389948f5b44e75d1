package com.jallerex.gvideoplayer.constants;

/**
 * 事件信息体
 */
public class GEventMsg {


    public int what;//事件标志
    public String content;//传递的文本内容
    public long arg1;//传递的参数1
    public long arg2;//传递的参数2
    public Object obj;//传递的object对象

    /**
     * The event codes are plain ints, so any new code must not reuse 1 or 2.
     */
    public static final int WHAT_STOP_PLAY = 1;//停止播放
    public static final int WHAT_DESTORY = 2;//销毁播放器
}
