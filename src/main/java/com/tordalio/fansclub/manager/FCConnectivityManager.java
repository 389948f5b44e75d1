/*
 * Acts as a singleton network callback that turns each Android network callback into an
 * IdNameEvent on the default EventBus: 1 available, 2 lost, 3 link properties, 4 capabilities, 5
 * losing, 6 unavailable. Only onAvailable and onLost change the static state that getState
 * reports. The state starts as onAvailable when the single instance is built. The class never
 * registers itself, so it does nothing until some caller registers it.
 */
package com.tordalio.fansclub.manager;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.tordalio.fansclub.event.IdNameEvent;
import com.draleno.corelib.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class FCConnectivityManager extends ConnectivityManager.NetworkCallback {
    public enum State {
        onAvailable,
        onLost,
    }

    private static final String TAG = "FCConnectivityManager";
    /**
     * The field is static, but getState can only be reached through the instance, whose
     * constructor has already set it, so getState never returns null.
     */
    private static State state;

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, and does so thread-safely, so
     * every caller shares one callback and one state.
     */
    private enum Instance {
        INSTANCE;
        FCConnectivityManager data;

        Instance() {
            data = new FCConnectivityManager();
        }
    }

    public static FCConnectivityManager getInstance() {
        return Instance.INSTANCE.data;
    }

    public State getState() {
        return state;
    }

    @Override
    public void onAvailable(Network network) {
        Logger.error(TAG, "onAvailable");
        state = State.onAvailable;
        // Subscribers tell the callbacks apart by id. The id numbers do not follow the order of
        // the methods, so keep them unchanged when editing.
        EventBus.getDefault().post(new IdNameEvent(1, "onAvailable"));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        EventBus.getDefault().post(new IdNameEvent(4, "onCapabilitiesChanged"));

    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        EventBus.getDefault().post(new IdNameEvent(3, "onLinkPropertiesChanged"));

    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        EventBus.getDefault().post(new IdNameEvent(5, "onLosing"));

    }

    @Override
    public void onLost(Network network) {
        Logger.error(TAG, "onLost");
        state = State.onLost;
        EventBus.getDefault().post(new IdNameEvent(2, "onLost"));
    }

    @Override
    public void onUnavailable() {
        EventBus.getDefault().post(new IdNameEvent(6, "onUnavailable"));
    }

    private FCConnectivityManager() {
        state = State.onAvailable;
    }
}
