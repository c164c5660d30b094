package com.ralvatro.animebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.lanmevel.MainActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnimeSeasonsMainActivityTest {

    @Test
    public void startsAsLauncherWithCrashReportingAndBlackBackground() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AnimeSeasonsMainActivity activity = Robolectric.buildActivity(AnimeSeasonsMainActivity.class, launch).setup().get();

        assertSame(activity, MainActivityBase.getActivity());
        assertSame(activity.getApplicationContext(), MainActivityBase.getContext());
        assertTrue(ShadowLog.getLogsForTag("Fabric").get(0).msg.contains("[Crashlytics, CrashlyticsNdk]"));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    }
}
