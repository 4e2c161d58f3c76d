package com.galravan.photon.im.scheduler;

import android.os.Build;

/**
 * The device's model and Android version, as the IM client names itself to the server and in traces.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
