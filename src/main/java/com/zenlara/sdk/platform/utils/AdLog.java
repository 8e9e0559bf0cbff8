/*
 * Thin wrappers over android.util.Log: d and debug both log at debug level, info and print at info
 * level, and error at error level.
 */
package com.zenlara.sdk.platform.utils;

import android.util.Log;

/**
 * The library's log.
 */
public class AdLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void print(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, Throwable e) {
        // String.valueOf turns a null exception message into "null", and the throwable is passed
        // as well so its stack trace is logged.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
