/*
 * Formats any number of values into one line and writes it at error level under the "[XENGINE]"
 * tag. debug writes only while this class's own debugEnabled flag is set, while error always
 * writes.
 */
package app.log3;

import android.util.Log;

import app.util.LogHelper;

public class Logger {
    public static boolean debugEnabled=false;
    /**
     * Each value is followed by a space, and null values print as "null". For example, ("a", null,
     * 3) appends "a null 3 ", and a null array appends "null ".
     */
    public static String format(Object... message) {
        StringBuilder sb = LogHelper.newBuilder("[JAVA]");
        if (message == null) {
            sb.append("null ");
        } else {
            for (Object object : message) {
                sb.append(object == null ? "null" : object.toString());
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static void debug(Object... message) {
        if (debugEnabled) {
            Log.e("[XENGINE]", format(message));
        }
    }

    public static void error(Object... message) {
        Log.e("[XENGINE]", format(message));
    }
}
