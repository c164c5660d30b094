/*
 * Static wrappers that send searches, custom events and crash-log breadcrumbs to Crashlytics and
 * Answers, writing debug lines through Logger. Fabric has to be initialised elsewhere before these
 * calls.
 */
package com.lanmevel.system;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {

    // Initialise analytics package (nothing to do)
   public static void init(String version, String apiKey) {
   }

    public static void search(String query) {

        Answers.getInstance().logSearch(new SearchEvent()
        .putQuery(query));

        Logger.d("search - " + query );
    }

    /**
     * keys and values are parallel arrays, and values must be at least as long as keys or an
     * ArrayIndexOutOfBoundsException is thrown. The timed flag is not read.
     */
    public static void logEvent(String eventId, boolean timed, String[] keys, String[] values) {
        Logger.d("logEvent : " + eventId + " : " + keys.length );
        CustomEvent customEvent = new CustomEvent(eventId);
        for (int i = 0; i < keys.length; i++) {
            customEvent.putCustomAttribute(keys[i], values[i]);
            Logger.d("logEvent param - " + keys[i] + " : " + values[i] );
        }

        Answers.getInstance().logCustom(customEvent);
        Logger.d("logEvent end");
    }


    public static void logCrashEvent(String eventId) {
        // A null or empty id is dropped rather than logged.
        if ( eventId != null && !eventId.isEmpty() ) {
            Crashlytics.log(eventId);
        }
    }

    public static void endTimedEvent(String eventId, String[] keys, String[] values) {
        Logger.d("endTimedEvent");
        // The pairs are collected into a map that is not sent anywhere.
        Map<String, String> mapValues = new HashMap<String, String>();
        for (int i = 0; i < keys.length; i++) {
            mapValues.put(keys[i], values[i]);
        }
        Logger.d("endTimedEvent end");
    }
}
