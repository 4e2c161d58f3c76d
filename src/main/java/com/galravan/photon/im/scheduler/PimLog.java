/*
 * Wraps android.util.Log: the level methods build the message with String.format and log only
 * after enable has been called, while logException writes the full stack trace at error level
 * whatever the flag.
 */
package com.galravan.photon.im.scheduler;

import android.util.Log;

public final class PimLog {
    /**
     * Starts false; enable is the only method here that changes it.
     */
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void logException(String tag, Exception ex) {
        Log.e(tag, Log.getStackTraceString(ex));
    }

    public static void verbose(String tag, String format, Object... args) {
        if (enabled) {
            Log.v(tag, String.format(format, args));
        }
    }

    public static void debug(String tag, String format, Object... args) {
        if (enabled) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (enabled) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        if (enabled) {
            Log.e(tag, String.format(format, args));
        }
    }
}
