package com.lanrotor.glocalme.util;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;

import java.util.HashMap;

/**
 * Fetches the server's error texts in the current language.
 */
public class ErrorDescUtil {
    public static UCSubscription GetAllErrorDesc(UCCallback<HashMap<String, String>> ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        return new UCSubscriptionImpl(GlocalMeClient.ERRORDESC.GetI18n()
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));
    }
}
