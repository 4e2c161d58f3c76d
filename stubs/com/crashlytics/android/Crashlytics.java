package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Crashlytics crash-reporting SDK (com.crashlytics.android.Crashlytics), which no
 * registry serves. Nothing is sent anywhere: the user id, log lines and exceptions are kept in
 * memory and written to logcat.
 */
public final class Crashlytics {

    private static String userIdentifier;
    private static final List<String> logs = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();

    private Crashlytics() {
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized void log(String msg) {
        logs.add(msg);
        Log.i("Crashlytics", String.valueOf(msg));
    }

    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("Crashlytics", "non-fatal", throwable);
    }

    public static synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public static synchronized List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}
