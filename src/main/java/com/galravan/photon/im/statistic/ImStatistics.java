package com.galravan.photon.im.statistic;

import android.content.Context;

/**
 * Holds who the IM statistics are about: the application context, set at init, and the app and
 * user, set at each login.
 */
public final class ImStatistics {
    public static Context context;
    public static String appId;
    public static String userId;

    private ImStatistics() {
    }

    public static void init(Context context) {
        ImStatistics.context = context.getApplicationContext();
    }

    public static void setUser(Context context, String appId, String userId) {
        ImStatistics.context = context.getApplicationContext();
        ImStatistics.appId = appId;
        ImStatistics.userId = userId;
    }
}
