package com.lanrotor.glocalme;

import android.app.Application;
import android.content.Intent;

import com.lanrotor.glocalme.services.SupportService;
import com.lanrotor.glocalme.util.InitUtil;

/**
 * The application named in the manifest: runs the app's start sequence once, then
 * starts the location service that keeps the current country up to date.
 */
public class GlocalMeApp extends Application {
    // One version check per process (HomePresenter).
    public static boolean hasCheckVersion;

    @Override
    public void onCreate() {
        // Runs once per process before any activity or service is created, including a process
        // started only for SupportService.
        super.onCreate();
        InitUtil.initApp(this);
        startService(new Intent(this, SupportService.class).setAction(SupportService.SUPPORT_REQUEST_LOCATION));
    }
}
