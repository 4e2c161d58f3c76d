package com.galravan.photon.im.scheduler;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * The name of the current process, so the IM client starts only in the app's main process.
 */
public final class ProcessNameUtil {
    private ProcessNameUtil() {
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getPackageName();
    }
}
