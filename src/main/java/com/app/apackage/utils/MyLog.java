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
}
