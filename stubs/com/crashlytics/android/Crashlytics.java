package com.crashlytics.android;

import android.util.Log;

/** Stand-in for the Crashlytics kit (crash-report service): logs what it is given. */
public class Crashlytics {

    public static void log(String message) {
        Log.i("Crashlytics", "log " + message);
    }

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
