/*
 * post, runInBackground and postBackgroundTask are three names for one call, each passing type and
 * task straight to BackgroundExecutor.execute; getMainHandler returns BackgroundExecutor's
 * getHandler.
 */
package app.base.util.thread;

import android.os.Handler;

import common.thread.BackgroundExecutor;

/**
 * Background work by type, as BackgroundExecutor runs it.
 */
public class ThreadUtils extends BackgroundExecutor {

    public static void post(int type, Runnable task) {
        execute(type, task);
    }

    public static void runInBackground(int type, Runnable task) {
        execute(type, task);
    }

    public static void postBackgroundTask(int type, Runnable task) {
        execute(type, task);
    }

    public static Handler getMainHandler() {
        return getHandler();
    }
}
