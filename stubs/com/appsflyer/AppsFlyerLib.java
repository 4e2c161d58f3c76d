package com.appsflyer;

import android.content.ContentResolver;
import android.content.Context;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer 4.x attribution SDK (com.appsflyer.AppsFlyerLib: init, startTracking,
 * trackEvent), whose calls the served 6.x SDK no longer has. Attribution is an outside service:
 * nothing is sent. The SDK's install id is made once per process, and the conversion listener is
 * told that no conversion data is available.
 */
public final class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final String uid = UUID.randomUUID().toString();
    private AppsFlyerConversionListener listener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void startTracking(Context context) {
        AppsFlyerConversionListener callback;
        synchronized (this) {
            callback = listener;
        }
        if (callback != null) {
            callback.onInstallConversionFailure("attribution service not available");
        }
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    /** The attribution id is given by the service; none here. */
    public String getAttributionId(ContentResolver resolver) {
        return null;
    }

    public synchronized void setCustomerUserId(String id) {
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
