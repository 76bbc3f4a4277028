package com.lanrotor.glocalme.util;

import android.content.Context;
import android.content.Intent;

import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.view.login.LoginActivity;

/**
 * Logs out locally, as Settings does: clears the session, forgets the saved password and opens
 * Login as a new task.
 */
public class AppLogoutUtil {
    public static void appLogout() {
        UserDataManager.getInstance().cleanLoginData();
        UserDataManager.destroy();
        // Only the save-password flag is turned off; the rest of the remembered form is saved back
        // unchanged.
        LoginBean data = UserDataManager.getInstance().getLoginData();
        data.setSaveEmailPwd(false);
        UserDataManager.getInstance().saveLoginData(data);
        Context context = ContextKeeper.getAppCtx();
        Intent i = new Intent(context, LoginActivity.class);
        // The app context is not an activity, so NEW_TASK is needed to start one; CLEAR_TASK drops
        // the screens behind Login, so Back can't return to them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }
}
