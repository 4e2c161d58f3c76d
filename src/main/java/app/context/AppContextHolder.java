package app.context;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Process;

import common.util.DisplayUtils;

/**
 * The one holder of the application context. The other context holders (AppContext, ContextHolder)
 * extend it, so they all read and write this same field. The Application sets it first thing.
 */
public class AppContextHolder {
    public static Context context;

    /** Tells whether the app is in front; the Application hands in its checker. */
    public static ForegroundCallback sForegroundChecker;

    public static boolean isDebug;

    public static boolean isFlashMode;

    /** App id the IM client was started with. */
    public static String appId;

    public interface ForegroundCallback {
        boolean isForeground();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static String packageName() {
        return context.getPackageName();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Toasts are shown the plain platform way. */
    public static boolean checkOldStyleToast() {
        return true;
    }

    /** True when a toast can be shown right away: on the main thread with the app in front. */
    public static boolean checkIfActivityExists() {
        return isMainThread() && (sForegroundChecker == null || sForegroundChecker.isForeground());
    }

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth();
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
