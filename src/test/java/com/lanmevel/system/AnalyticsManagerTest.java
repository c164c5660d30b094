/*
 * Checks that AnalyticsManager passes searches, custom events and crash ids to Answers and
 * Crashlytics, whose calls show up as log lines that ShadowLog captures by tag.
 */
package com.lanmevel.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    private String answersLog() {
        // Robolectric clears ShadowLog between tests, so the first "Answers" line is the one this
        // test produced.
        return ShadowLog.getLogsForTag("Answers").get(0).msg;
    }

    @Test
    public void searchLogsSearchEventWithQuery() {
        AnalyticsManager.search("naruto");
        assertEquals("search query=naruto", answersLog());
    }

    @Test
    public void logEventLogsCustomEventWithAttributes() {
        // Keys and values are paired by index, and the attribute map keeps insertion order, so
        // show comes before episode.
        AnalyticsManager.logEvent("Play", true, new String[] {"show", "episode"}, new String[] {"Bleach", "3"});
        assertEquals("custom Play {show=Bleach, episode=3}", answersLog());
    }

    @Test
    public void crashEventIsLoggedOnlyForNonEmptyId() {
        // Empty and null ids must log nothing, so only "crash" yields a line, "log crash".
        AnalyticsManager.logCrashEvent("");
        AnalyticsManager.logCrashEvent(null);
        AnalyticsManager.logCrashEvent("crash");
        assertEquals(1, ShadowLog.getLogsForTag("Crashlytics").size());
        assertEquals("log crash", ShadowLog.getLogsForTag("Crashlytics").get(0).msg);
    }
}
