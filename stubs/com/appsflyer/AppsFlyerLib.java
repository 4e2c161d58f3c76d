package com.appsflyer;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer 4.x attribution SDK (com.appsflyer.AppsFlyerLib: init, startTracking,
 * trackEvent), whose calls the served 6.x SDK no longer has. Attribution is an outside service:
 * nothing is sent. The SDK's install id is made once per process, events are recorded in memory,
 * and the conversion listener is told that no conversion data is available.
 */
public final class AppsFlyerLib {

    /** One tracked event. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final String uid = UUID.randomUUID().toString();
    private String devKey;
    private String customerUserId;
    private boolean tracking;
    private AppsFlyerConversionListener listener;
    private final List<TrackedEvent> events = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.devKey = key;
        this.listener = listener;
        return this;
    }

    public void startTracking(Context context) {
        AppsFlyerConversionListener callback;
        synchronized (this) {
            tracking = true;
            callback = listener;
        }
        if (callback != null) {
            callback.onInstallConversionFailure("attribution service not available");
        }
    }

    public synchronized boolean isTracking() {
        return tracking;
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    /** The attribution id is given by the service; none here. */
    public String getAttributionId(ContentResolver resolver) {
        return null;
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized String getCustomerUserId() {
        return customerUserId;
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new TrackedEvent(eventName, eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
    }

    public synchronized List<TrackedEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
