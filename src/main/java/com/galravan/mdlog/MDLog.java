/*
 * Each call formats the message first, then reads the installed LogImp once. With none, it prints
 * to Logcat at the given priority. Otherwise it hands the implementation the caller's class,
 * method and line, taken from a fresh stack trace. Debug and info go to logD and logI, while error
 * and printErrStackTrace both go to logE.
 */
package com.galravan.mdlog;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.List;

/**
 * Tagged log with printf-style arguments. Writes to Logcat, or to the {@link LogImp} that is
 * installed with {@link #setLogImp}.
 */
public final class MDLog {

    /**
     * The sink that setLogImp installs. Of its log methods, log calls logD, logI and logE, passing
     * flag 0 and the current thread id as both threadName and threadId.
     */
    public interface LogImp {
        boolean isLogcatOpen();

        void setLogcatOpen(boolean open);

        void registerWhiteList(List<String> whiteList);

        void clearAllWhiteList();

        void appenderFlush(boolean can);

        List<String> getWhiteListTags();

        int getLevel();

        void setLevel(int level);

        void appenderClose();

        void logV(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logD(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logI(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logW(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logE(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logF(String tag, String className, String methodName, int lineNumber,
                  int flag, long threadName, long threadId, String message);

        void logEvent(String tag, String className, String methodName, int lineNumber,
                      int flag, long threadName, long threadId, String message);
    }

    /**
     * Volatile, so a LogImp set on one thread is seen by loggers on others; null means Logcat.
     */
    private static volatile LogImp logImp;

    private MDLog() {
    }

    /**
     * Passing null sends later calls back to Logcat.
     */
    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    /**
     * The trace goes in as msg with no args, so format returns it unchanged and any % in it is
     * never read as a format.
     */
    public static void printErrStackTrace(String tag, Throwable tr) {
        log(Log.ERROR, tag, Log.getStackTraceString(tr));
    }

    public static void clearAllWhiteList() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.clearAllWhiteList();
        }
    }

    private static void log(int priority, String tag, String msg, Object... args) {
        String message = format(msg, args);
        // Read once into a local, so the null check and the call below use the same instance even
        // if setLogImp runs meanwhile.
        LogImp imp = logImp;
        if (imp == null) {
            Log.println(priority, tag, message);
            return;
        }
        // [0] this method, [1] d/i/e/printErrStackTrace, [2] the caller
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : null;
        String className = caller != null ? caller.getClassName() : "";
        String methodName = caller != null ? caller.getMethodName() : "";
        int lineNumber = caller != null ? caller.getLineNumber() : 0;
        long threadId = Thread.currentThread().getId();
        switch (priority) {
            case Log.DEBUG:
                imp.logD(tag, className, methodName, lineNumber, 0, threadId, threadId, message);
                break;
            case Log.INFO:
                imp.logI(tag, className, methodName, lineNumber, 0, threadId, threadId, message);
                break;
            default:
                imp.logE(tag, className, methodName, lineNumber, 0, threadId, threadId, message);
                break;
        }
    }

    /**
     * A null msg becomes "null". With no args, or a null array, msg is returned as is. A pattern
     * that String.format rejects, such as "%d" given a String, also falls back to the raw msg.
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }
}
