/*
 * Launch activity built on MainActivityBase that starts Crashlytics with native crash reporting
 * after the base setup, paints the window background black and ignores incoming intents.
 */
package com.ralvatro.animebrowser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.lanmevel.MainActivityBase;
import com.lanmevel.system.Logger;

import io.fabric.sdk.android.Fabric;

public class AnimeSeasonsMainActivity extends MainActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base's static activity and context are already set
        // when crash reporting starts.
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger.i("onDestroy");
    }


}
