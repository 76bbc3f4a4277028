package com.lanrotor.glocalme.base_view.util;

import android.app.Activity;
import android.content.Intent;

public class NavHomeUtil {

    /**
     * Sends the user to the phone's home screen, leaving the app's task in the background.
     */
    public static void toPhoneHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Nothing is finished: the app's activities stay in their task and reappear when the app
        // is reopened.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
