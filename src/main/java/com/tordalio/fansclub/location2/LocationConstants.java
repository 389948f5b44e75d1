package com.tordalio.fansclub.location2;

/**
 * 定位的常量声明
 */
public class LocationConstants {
    /** gcj02：国测局坐标 */
    public static final String COORD_GCJ02 = "gcj02";
    /** bd09ll：百度经纬度坐标 */
    public static final String COORD_BD09LL = "bd09ll";
    /** bd09：百度墨卡托坐标 */
    public static final String COORD_BD09 = "bd09";

    /**
     * 由近到远的距离步长：0.1,0.2,0.4,0.6,0.8
     */
    public static float[] DISTANCE_STEPS = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
