package com.ixvonia.glocalmesdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Name and version of the running app, as the package manager reports them.
 */
public class AppVersionUtil {

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The label may come from a string resource, so it follows the current locale.
        return packageManager.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * The versionName, or "" when the package cannot be found.
     */
    public static String getCurVersion(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // versionName may be left out of the manifest, so a null name also becomes "".
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    /**
     * The versionCode, or 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for no extra details; versionName and versionCode are filled regardless.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
