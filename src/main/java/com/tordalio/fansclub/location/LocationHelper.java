/*
 * Keeps one shared location client behind a lazily built singleton: startLocation replaces that
 * client and starts it, and stopLocation stops whichever client is current.
 */
package com.tordalio.fansclub.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClient locationClient = null;
    private static LocationHelper instance;

    private LocationHelper() {
    }

    /**
     * Builds the instance on first use; the second null check runs under the class lock, so two
     * threads that race here cannot each create an instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                    return instance;
                }
            }
        }
        return instance;
    }


    /**
     * Returns an option with no settings changed, so the client runs on the library defaults.
     */
    private LocationClientOption createOption() {
        LocationClientOption option = new LocationClientOption();
        return option;
    }

    /**
     * Does nothing before the first start; after a stop the stopped client stays in the field
     * until the next start replaces it.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }


    /**
     * Each call stops any client from an earlier call, then builds a new client and overwrites
     * the field.
     */
    public void startLocation(Context context, BDAbstractLocationListener listener) {
        stopLocation();
        locationClient = new LocationClient(context);
        LocationClientOption option = createOption();
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

}
