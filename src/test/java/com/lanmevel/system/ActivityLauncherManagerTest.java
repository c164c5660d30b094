/*
 * Tests, under Robolectric, that the static launchers of ActivityLauncherManager build the
 * expected intents, reading each started intent back from the shadow of the activity made before
 * each test. addHandler puts fake resolvers into the shadow package manager, so a test can compare
 * behaviour with and without an app for an intent. Turning on checkActivities makes a start with
 * no resolver fail, which drives the fallback paths for YouTube and the store page.
 */
package com.lanmevel.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.ralvatro.animebrowser.AnimeSeasonsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherManagerTest {

    /**
     * getNextStartedActivity on this shadow takes the started intents off in order and gives null
     * once none are left.
     */
    private ShadowActivity activity;

    @Before
    public void start() {
        // setupActivity runs the activity through create, start and resume, so it is live before
        // any launcher is called.
        activity = shadowOf(Robolectric.setupActivity(AnimeSeasonsMainActivity.class));
    }

    /** Registers an app named label in package packageName as a handler of intent. */
    static void addHandler(Intent intent, String packageName, String label) {
        // The ResolveInfo needs an ActivityInfo, because the package name and label are read from
        // it and from the info itself.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // The non-localized label is the name getPreferredVideoPlayerName is expected to return:
        // "Player" in the test below.
        info.nonLocalizedLabel = label;
        // Later queries for an intent equal to this one, by action, data and type, resolve to this
        // info.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void addVideoHandler() {
        addHandler(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://movie.avi"), "video/*"),
                "org.example.player", "Player");
    }

    @Test
    public void audioPlayerGetsAbsoluteUriAsIsAndPlainPathAsFileUri() {
        // A URI that already has a scheme is expected to pass through unchanged.
        ActivityLauncherManager.invokeAudioPlayer("uuid", "http://host/song.mp3");
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("audio/*", intent.getType());
        assertEquals(Uri.parse("http://host/song.mp3"), intent.getData());

        ActivityLauncherManager.invokeAudioPlayer("uuid", "/sdcard/song.mp3");
        assertEquals(Uri.parse("file:///sdcard/song.mp3"), activity.getNextStartedActivity().getData());
    }

    @Test
    public void videoPlayerIsWrappedInChooserOnlyWhenAsked() {
        ActivityLauncherManager.invokeVideoPlayer("uuid", "/sdcard/movie.mp4", "Play with", false);
        Intent view = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals(Uri.parse("file:///sdcard/movie.mp4"), view.getData());

        // With the flag set, the same view intent is expected to come back nested in a chooser,
        // with the title as its EXTRA_TITLE.
        ActivityLauncherManager.invokeVideoPlayer("uuid", "/sdcard/movie.mp4", "Play with", true);
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Play with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void preferredVideoPlayerAndItsDetailsScreenNeedAVideoHandler() {
        // With no video handler, the name is empty and the details screen starts nothing.
        assertEquals("", ActivityLauncherManager.getPreferredVideoPlayerName());
        ActivityLauncherManager.invokeMainVideoPlayerDetailsScreen();
        assertNull(activity.getNextStartedActivity());

        addVideoHandler();
        assertEquals("Player", ActivityLauncherManager.getPreferredVideoPlayerName());
        ActivityLauncherManager.invokeMainVideoPlayerDetailsScreen();
        Intent details = activity.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings URI is built from the handler's package name, "package:" plus
        // "org.example.player".
        assertEquals(Uri.parse("package:org.example.player"), details.getData());
    }

    @Test
    public void youTubeOpensAppOrFallsBackToWatchPage() {
        // checkActivities is still off, so the app intent is recorded even though nothing handles
        // it.
        ActivityLauncherManager.invokeYouTube("uuid", "abc");
        assertEquals(Uri.parse("vnd.youtube:abc"), activity.getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=abc"));
        addHandler(web, "org.example.browser", "Browser");
        // Now the vnd.youtube intent has no handler and fails to start, so the browser watch page
        // for id "abc" is expected instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityLauncherManager.invokeYouTube("uuid", "abc");
        assertEquals(web.getData(), activity.getNextStartedActivity().getData());
    }

    @Test
    public void reviewsOpenStorePageOrToastWithoutStore() throws InterruptedException {
        ActivityLauncherManager.invokeReviews();
        Intent store = activity.getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.ralvatro.animebrowser"), store.getData());
        // The store intent must carry exactly these three flags and no others, since getFlags is
        // compared as a whole.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, store.getFlags());

        // No handler for the market URI is ever registered, so with checking on, the start fails
        // and only a toast remains.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityLauncherManager.invokeReviews();
        assertNull(activity.getNextStartedActivity());
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());

        // The Qt side calls in from its own thread, which has no looper.
        ShadowToast.reset();
        Thread qtThread = new Thread(ActivityLauncherManager::invokeReviews);
        qtThread.start();
        qtThread.join();
        // A toast from the looper-less thread lands on the main looper, so idle runs it before the
        // toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
