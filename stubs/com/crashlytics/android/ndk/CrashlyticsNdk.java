package com.crashlytics.android.ndk;

/** Stand-in for the Crashlytics NDK kit (crash-report service); Fabric's stand-in logs it by name. */
public class CrashlyticsNdk {

    @Override
    public String toString() {
        return "CrashlyticsNdk";
    }
}
