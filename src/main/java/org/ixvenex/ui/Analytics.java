/*
 * Shared event logger whose many entry points all reduce to two logEvent overloads writing one
 * debug line under tag "Analytics".
 */
package org.ixvenex.ui;

import android.util.Log;

/**
 * Usage events. They go to the local log only; nothing is sent anywhere.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String event, String value) {
        // Joined with single spaces: ("open", "camera") logs "open camera"; a null part prints as
        // "null".
        Log.d(TAG, event + " " + value);
    }

    public void logEvent(String event, String key, String value) {
        Log.d(TAG, event + " " + key + " " + value);
    }

    /**
     * onEvent, logSimpleEvent and logEventWithParams are aliases, each passing its arguments
     * straight to logEvent.
     */
    public void onEvent(String event, String value) {
        logEvent(event, value);
    }

    public void onEvent(String event, String key, String value) {
        logEvent(event, key, value);
    }

    public void logSimpleEvent(String event, String value) {
        logEvent(event, value);
    }

    public void logEventWithParams(String event, String params) {
        logEvent(event, params);
    }
}
