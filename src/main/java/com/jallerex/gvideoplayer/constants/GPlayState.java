package com.jallerex.gvideoplayer.constants;

public enum GPlayState {
    Idle,//空闲 也就是未设置资源
    Preare,//就绪状态
    Prepareing,//准备中
    PrepareFinish,//准备完成
    Error,//播放发生错误
    Playing, //播放中状态
    Pause, //暂停状态
    Stop //停止状态
}
