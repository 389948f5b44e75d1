/*
 * Wraps a Baidu LocationClient created from the given Context and preset with a high-accuracy
 * option: a fix every 3000 ms, with address and POI data in bd09ll coordinates. Callers register a
 * BDAbstractLocationListener and then call start. start and stop check isStarted under a lock, so
 * repeated calls do nothing. Applying a new option stops a running client, and the caller must
 * start it again.
 */
package com.tordalio.fansclub.location2;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {
    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;
    /**
     * Per-instance lock guarding the client's start and stop transitions.
     */
    private Object lock = new Object();

    public LocationManager(Context context) {
        synchronized (lock) {
            if(client == null){
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * A null listener is ignored and reported as false; otherwise the listener is handed to the
     * client and true is returned.
     */
    public boolean registerListener(BDAbstractLocationListener listener){
        boolean isSuccess = false;
        if(listener != null){
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDAbstractLocationListener listener){
        if(listener != null){
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    public boolean isHotSpotState(){
        return client.requestHotSpotState();
    }

    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Stops the client if it is running and applies the option, leaving the client stopped; call
     * start afterwards to resume. A null option changes nothing.
     */
    public boolean setLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if(option != null){
            if(client.isStarted())
                client.stop();
            customOption = option;
            client.setLocOption(customOption);
        }
        return isSuccess;
    }

    /**
     * Lazily creates a blank option but does not apply it; pass it to setLocationOption for it to
     * take effect.
     */
    public LocationClientOption getCustomOption() {
        if(customOption == null)
            customOption = new LocationClientOption();
        return customOption;
    }

    /**
     * Built on the first call and reused afterwards; the constructor applies it to the client.
     */
    public LocationClientOption getDefaultOption() {
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式
            defaultOption.setCoorType(LocationConstants.COORD_BD09LL);//坐标类型
            defaultOption.setScanSpan(3000);//定位间隔3000ms
            defaultOption.setIsNeedAddress(true);//需要地址信息
            defaultOption.setIsNeedLocationDescribe(true);//需要位置描述，表示位置在哪一个POI内
            defaultOption.setNeedDeviceDirect(false);//是否需要返回方向
            defaultOption.setLocationNotify(false);//是否需要实时gps提示
            defaultOption.setIgnoreKillProcess(true);//设置是否在定位服务stop的同时结束该进程
            defaultOption.setIsNeedLocationDescribe(true);//是否需要位置信息语义化结果，位置在哪个POI内
            defaultOption.setIsNeedLocationPoiList(true);//是否需要POI结果，可以在BDLocation#getPoiList()中得到POI结果
            defaultOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
            defaultOption.setOpenGps(true);//打开GPS定位
            defaultOption.setIsNeedAltitude(false);//设置定位是否需要海拔信息
        }

        return defaultOption;
    }

}
