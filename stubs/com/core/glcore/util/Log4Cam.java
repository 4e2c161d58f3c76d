// Stand-in for the vendor GL core library's camera log: stack traces go to the Android log.
package com.core.glcore.util;

import android.util.Log;

public class Log4Cam {
    private static final String TAG = "Log4Cam";

    public static void printStackTrace(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
