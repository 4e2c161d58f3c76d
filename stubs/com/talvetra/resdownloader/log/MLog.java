// Stand-in for the vendor resource downloader's log (com.talvetra.resdownloader.log.MLog), written to android.util.Log.
package com.talvetra.resdownloader.log;

import android.util.Log;

public class MLog {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
