package app.video.core.error;

import android.util.Log;

/**
 * Reports errors that callers catch instead of throwing: they go to the log.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("ErrorReporter", message);
    }

    public void report(Throwable e) {
        Log.e("ErrorReporter", "reported", e);
    }
}
