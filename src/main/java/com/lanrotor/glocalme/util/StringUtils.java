/*
 * Static string helpers: a case-insensitive contains, two-decimal formatting with a fixed decimal
 * point, and the Wi-Fi MAC address as a string that is never null.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Locale;

public class StringUtils {
    public static boolean containsIgnoreCase(String text, String part) {
        // Lowercasing both sides in Locale.US keeps the match independent of the device language.
        // Either argument being null gives false.
        return text != null && part != null && text.toLowerCase(Locale.US).contains(part.toLowerCase(Locale.US));
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String doubleParseString(double value) {
        // Locale.US keeps the separator a '.' on every device, and %.2f rounds half up, so 2.345
        // gives "2.35".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * This phone's Wi-Fi MAC address, or "" when Wi-Fi can't tell it.
     */
    public static String getMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifiManager == null || wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getMacAddress();
        // Returns "" when there is no WifiManager, no connection info or no address.
        return mac == null ? "" : mac;
    }
}
