package com.crashlytics.android.answers;

/** Stand-in for Answers' search event (analytics service): holds its query. */
public class SearchEvent {

    private String query;

    public SearchEvent putQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public String toString() {
        return "query=" + query;
    }
}
