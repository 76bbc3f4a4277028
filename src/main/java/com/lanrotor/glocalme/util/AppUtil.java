/*
 * Thin static wrappers that pass the app's version-name and network-connected checks straight to
 * the SDK's helpers.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;

import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;
import com.ixvonia.glocalmesdk.common.util.WifiUtil;

public class AppUtil {
    public static String getVersionName(Context context) {
        return AppVersionUtil.getCurVersion(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return WifiUtil.isNetworkConnected(context);
    }
}
