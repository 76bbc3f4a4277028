package com.ixvonia.glocalmesdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {

    /**
     * The gateway of the current Wi-Fi network (the device's address) as dotted IPv4. DhcpInfo
     * holds the address with its first octet in the lowest byte.
     */
    public static String getGateWay(Context context) {
        // Taken from the application context; a WifiManager got through an activity can keep that
        // activity alive on older Android versions.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int gateway = dhcpInfo.gateway;
        return (gateway & 0xff) + "." + ((gateway >> 8) & 0xff) + "." + ((gateway >> 16) & 0xff) + "." + ((gateway >> 24) & 0xff);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Any connected network counts, Wi-Fi or mobile.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * State of the network of the given ConnectivityManager type; UNKNOWN when there is none.
     */
    public static NetworkInfo.State getNetworkState(Context context, int connectivityType) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(connectivityType);
        return networkInfo == null ? NetworkInfo.State.UNKNOWN : networkInfo.getState();
    }
}
