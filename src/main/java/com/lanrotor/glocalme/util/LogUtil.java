/*
 * Routes every log call through print, which reads one shared Config. Output goes to logcat only
 * when logSwitch and consoleSwitch are both on and the call's priority is at least consoleFilter.
 * A Throwable message prints as its full stack trace. The Config is changed through chained
 * setters on the live object from getConfig, so a change applies to every later log call.
 */
package com.lanrotor.glocalme.util;

import android.util.Log;

/**
 * App log: one switchable config; with the main switch (or the console switch) off nothing is
 * printed.
 */
public class LogUtil {
    private static final Config CONFIG = new Config();

    /**
     * Returns the live config, not a copy, so for example
     * LogUtil.getConfig().setGlobalTag("App").setConsoleFilter(Log.INFO) takes effect at once.
     */
    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object msg) {
        // Uses globalTag. If it was never set it is null, and print then falls back to the tag
        // "LogUtil".
        d(CONFIG.globalTag, msg);
    }

    /**
     * The message is an Object so a caught exception can be passed in whole and printed as a stack
     * trace.
     */
    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    private static void print(int priority, String tag, Object msg) {
        // Android priorities rise from VERBOSE (2) through DEBUG (3) to INFO (4). With
        // consoleFilter set to Log.INFO, v and d calls are dropped and i calls print. With the
        // default VERBOSE, every level passes.
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || priority < CONFIG.consoleFilter) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        // A null tag is replaced here, so every line reaching logcat has a tag.
        Log.println(priority, tag == null ? "LogUtil" : tag, text);
    }

    /**
     * Each setter stores one value and returns this, so settings can be chained in one expression.
     */
    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag;
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch;
        private String dir;
        private String filePrefix;
        private boolean borderSwitch = true;
        private boolean singleTagSwitch = true;
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private int stackDeep = 1;
        private int stackOffset;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            this.stackOffset = stackOffset;
            return this;
        }

        @Override
        public String toString() {
            // Lists every setting, one per line, in field order.
            return "switch: " + logSwitch
                    + "\nconsole switch: " + consoleSwitch
                    + "\ntag: " + globalTag
                    + "\nhead switch: " + logHeadSwitch
                    + "\nfile switch: " + log2FileSwitch
                    + "\ndir: " + dir
                    + "\nfile prefix: " + filePrefix
                    + "\nborder switch: " + borderSwitch
                    + "\nsingle tag switch: " + singleTagSwitch
                    + "\nconsole filter: " + consoleFilter
                    + "\nfile filter: " + fileFilter
                    + "\nstack deep: " + stackDeep
                    + "\nstack offset: " + stackOffset;
        }
    }
}
