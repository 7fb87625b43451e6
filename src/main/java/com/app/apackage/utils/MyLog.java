/*
 * Wraps android.util.Log and turns every message into text with String.valueOf, so a null message
 * is logged as the word null instead of throwing. Calls use the tag dream unless the two-argument
 * d or debug is given a tag of its own. Most methods are aliases that forward to print, i or d.
 */
package com.app.apackage.utils;

import android.util.Log;

/** The app's log, under one tag unless a call gives its own. */
public class MyLog {
    public static final String TAG = "dream";

    public static void print(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(Object msg) {
        print(msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
