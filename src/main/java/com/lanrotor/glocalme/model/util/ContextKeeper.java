/*
 * Stores process-wide handles captured once from the Application and serves them through static
 * getters. These are its context, the calling thread and its id, the main Looper with a Handler on
 * it, and a typeface loaded from assets.
 */
package com.lanrotor.glocalme.model.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public class ContextKeeper {
    private static Context context;
    private static int mMainThreadId=-1;
    private static Thread mMainThread;
    private static Looper mMainLooper;
    private static Handler mMainThreadHandler;
    private static android.graphics.Typeface typefaceDIN;
    /**
     * Must be called before any getter, and from the main thread, because it records the current
     * thread as the main one. Until then the getters return null and the id stays -1.
     */
    public static void keepApplicationContext(Application app){
        context = app.getApplicationContext();
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        mMainLooper=app.getMainLooper();
        mMainThreadHandler = new Handler(mMainLooper);

        typefaceDIN = android.graphics.Typeface.createFromAsset(app.getAssets(), "DIN Condensed Bold.ttf");
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }
    public static Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }


    public static Context getAppCtx(){
        return context;
    }

    public static Looper getMainThreadLooper(){
        return mMainLooper;
    }

    public static android.graphics.Typeface getTypefaceDIN() {
            return typefaceDIN;
    }
}
