package com.crashlytics.android.answers;

import android.util.Log;

/** Stand-in for Answers (analytics service): logs each event it is given. */
public class Answers {

    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logSearch(SearchEvent event) {
        Log.i("Answers", "search " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom " + event);
    }
}
