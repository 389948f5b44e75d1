package com.draleno.corelib.util;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network checks that need no Context.
 */
public class NetworkUtils {

    /**
     * True when a VPN tunnel interface (tun or ppp) is up.
     */
    public static boolean isVpnUsed() {
        try {
            // Null from getNetworkInterfaces or a failing isUp lands in the catch and reports
            // false.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = nif.getName();
                // Matches by interface name prefix only.
                if (nif.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
