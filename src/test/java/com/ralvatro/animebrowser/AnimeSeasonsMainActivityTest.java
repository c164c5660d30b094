/*
 * Tests the launch, intent and key handling of the main activity, reaching into MainActivityBase
 * by reflection for the intent it holds as pending. Each test builds the activity from a launcher
 * intent, so the checks see the state right after startup.
 */
package com.ralvatro.animebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import com.lanmevel.MainActivityBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AnimeSeasonsMainActivityTest {

    /**
     * The launcher intent is kept so the pending intent can be compared to it later.
     */
    private final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    private ActivityController<AnimeSeasonsMainActivity> controller;
    private AnimeSeasonsMainActivity activity;

    @Before
    public void start() {
        // setup runs create, start, resume and visible, so the startup logs and window exist
        // before any test runs.
        controller = Robolectric.buildActivity(AnimeSeasonsMainActivity.class, launch).setup();
        activity = controller.get();
    }

    private Intent pendingIntent() throws Exception {
        // mPendingIntent is private to MainActivityBase, so it is read through reflection on that
        // class, not on the subclass.
        Field field = MainActivityBase.class.getDeclaredField("mPendingIntent");
        field.setAccessible(true);
        return (Intent) field.get(activity);
    }

    @Test
    public void startsAsLauncherWithCrashReportingAndBlackBackground() throws Exception {
        assertSame(activity, MainActivityBase.getActivity());
        assertSame(activity.getApplicationContext(), MainActivityBase.getContext());
        // filterEquals compares action, data, type, class and categories but not extras, so the
        // pending intent only needs to match the launch intent in those.
        assertTrue(pendingIntent().filterEquals(launch));
        // Fabric logs its kits through Arrays.toString, and each kit's toString gives its name,
        // hence "[Crashlytics, CrashlyticsNdk]".
        assertTrue(ShadowLog.getLogsForTag("Fabric").get(0).msg.contains("[Crashlytics, CrashlyticsNdk]"));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void newIntentBeforeQtIsInitialisedBecomesPending() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        controller.newIntent(intent);
        // assertSame checks that the very same object is held, not a copy.
        assertSame(intent, pendingIntent());
    }

    @Test
    public void backKeyUpIsReportedToNativeSideThenHandledByActivity() {
        // Both the down and the up events are sent; the native side is expected to get
        // "backbuttonPressed", and the activity then finishes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("backbuttonPressed", ShadowLog.getLogsForTag("native").get(0).msg);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyLogsOnDestroy() {
        controller.destroy();
        // The first line under the Logger tag must be "onDestroy", so nothing earlier in the
        // lifecycle logs under that tag.
        assertEquals("onDestroy", ShadowLog.getLogsForTag("AnimeBrowser").get(0).msg);
    }
}
