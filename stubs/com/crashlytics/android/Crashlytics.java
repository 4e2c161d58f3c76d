package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash-reporting SDK (com.crashlytics.android.Crashlytics), which no
 * registry serves. Nothing is sent anywhere: log lines and exceptions are written to logcat.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static synchronized void setUserIdentifier(String identifier) {
    }

    public static synchronized void log(String msg) {
        Log.i("Crashlytics", String.valueOf(msg));
    }

    public static synchronized void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
