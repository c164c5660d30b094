package com.lanmevel.system;

import android.util.Log;

/** Writes the app's log lines to android.util.Log under one tag; c is for failures. */
public class Logger {

    private static final String TAG = "AnimeBrowser";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void c(String message) {
        Log.e(TAG, message);
    }
}
