// Stand-in for the Baidu location SDK (com.baidu.location), a device that is not rebuilt. On
// start() it answers the registered listeners on the main looper with the position from the
// settings fansclub.location.lat / fansclub.location.lng (default: West Lake, Hangzhou) and, when
// an address is asked for, the address from fansclub.location.country / province / city /
// district / street; with a scan span of 1000 ms or more it repeats until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    /**
     * The context is ignored in this stub, unlike Baidu, which uses it to reach its positioning
     * service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The stand-in device is never on a mobile hotspot, so no hotspot check is made. */
    public boolean requestHotSpotState() {
        return false;
    }

    private BDLocation currentLocation() {
        double lat = Double.parseDouble(System.getProperty("fansclub.location.lat", "30.2590"));
        double lng = Double.parseDouble(System.getProperty("fansclub.location.lng", "120.1480"));
        if (!option.needAddress) {
            return new BDLocation(lat, lng, null, null, null, null, null);
        }
        return new BDLocation(lat, lng,
                System.getProperty("fansclub.location.country", "中国"),
                System.getProperty("fansclub.location.province", "浙江省"),
                System.getProperty("fansclub.location.city", "杭州市"),
                System.getProperty("fansclub.location.district", "西湖区"),
                System.getProperty("fansclub.location.street", "北山街"));
    }
}
