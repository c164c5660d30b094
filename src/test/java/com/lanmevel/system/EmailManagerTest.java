/*
 * Tests that EmailManager builds a send-multiple email intent whose attachments become
 * file-provider content URIs, and that an attachment the provider cannot map ends in a toast and
 * an analytics event instead of a launch.
 */
package com.lanmevel.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralvatro.animebrowser.AnimeSeasonsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EmailManagerTest {

    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(AnimeSeasonsMainActivity.class);
    }

    @Test
    public void attachmentsUnderFilesFolderBecomeProviderUris() throws Exception {
        // The files are made inside getFilesDir so they fall under the provider's "files" root;
        // createNewFile makes them exist on disk.
        File a = new File(activity.getFilesDir(), "a.txt");
        File b = new File(activity.getFilesDir(), "b.txt");
        a.createNewFile();
        b.createNewFile();
        // A mail handler for the "plain/text" send-multiple intent is registered first, so the
        // intent has somewhere to go.
        ActivityLauncherManagerTest.addHandler(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("plain/text"),
                "org.example.mail", "Mail");

        // Attachments are passed as one comma-joined string of absolute paths.
        EmailManager.invokeEmailClient("Subject", "Body", "to@example.org", a + "," + b);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[] {"to@example.org"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is expected as a one-element ArrayList extra, not a plain string.
        assertEquals(Collections.singletonList("Body"), intent.getStringArrayListExtra(Intent.EXTRA_TEXT));
        // Each file maps to the app's provider authority under "files/", keeping the order of the
        // input paths.
        assertEquals(Arrays.asList(Uri.parse("content://com.ralvatro.animebrowser.fileprovider/files/a.txt"),
                Uri.parse("content://com.ralvatro.animebrowser.fileprovider/files/b.txt")),
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void attachmentOutsideProviderRootsToastsAndLogsEvent() {
        // "/etc/hosts" lies outside every provider root.
        EmailManager.invokeEmailClient("Subject", "Body", "to@example.org", "/etc/hosts");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Unable to email", ShadowToast.getTextOfLatestToast());
        // Only the prefix is checked, because the Error attribute holds the failure's text.
        assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.startsWith("custom Unable to Email {Error="));
    }
}
