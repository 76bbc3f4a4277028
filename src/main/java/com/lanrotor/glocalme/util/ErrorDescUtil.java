/*
 * Requests the server's localized error descriptions through LocalApi.subscribe. It delivers them
 * to the callback as a code-to-text map and returns the subscription so the caller can cancel it.
 */
package com.lanrotor.glocalme.util;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.lanrotor.glocalme.api.LocalApi;

import java.util.HashMap;

/**
 * Fetches the server's error texts in the current language.
 */
public class ErrorDescUtil {
    public static UCSubscription GetAllErrorDesc(UCCallback<HashMap<String, String>> ucCallback) {
        return LocalApi.subscribe(GlocalMeClient.ERRORDESC.GetI18n(), ucCallback);
    }
}
