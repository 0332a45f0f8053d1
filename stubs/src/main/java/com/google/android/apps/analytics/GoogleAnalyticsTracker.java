// Stand-in for the old Google Analytics tracker (not served here): it records nothing and sends nothing anywhere.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void start(String accountId, Context context) {
    }

    public void trackPageView(String page) {
    }

    public boolean dispatch() {
        return false;
    }
}
