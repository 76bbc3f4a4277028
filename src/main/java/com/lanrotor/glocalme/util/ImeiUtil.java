/*
 * Reads the IMEI for a SIM slot by calling the TelephonyManager's getImei(int) through reflection,
 * and returns an empty string if the lookup or the call throws.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class ImeiUtil {

    //IMEI 卡0 卡1
    private static final int SLOT_IMEI = 0;

    public static String getImei(Context context, int soltId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = null;
            Method method = null;
            clazz = telephonyManager.getClass();
            method = clazz.getMethod("getImei", int.class);
            return (String) method.invoke(telephonyManager, soltId);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads slot 0, the first SIM slot.
     */
    public static String getImei(Context context) {
        return getImei(context, SLOT_IMEI);
    }

}
