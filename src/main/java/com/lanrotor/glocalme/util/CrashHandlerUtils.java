/*
 * A single shared handler becomes the process-wide default for uncaught exceptions. It remembers
 * the handler that was there before, logs each crash through LogUtil and then passes the crash to
 * that earlier handler.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {
    private static final CrashHandlerUtils INSTANCE = new CrashHandlerUtils();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandlerUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Without this check, a second init would store this object as its own predecessor, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtil.d("CrashHandler", throwable);
        // If there was no earlier handler, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
