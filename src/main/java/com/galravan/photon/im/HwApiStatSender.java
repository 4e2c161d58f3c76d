/*
 * Lazily creates one shared stat reporter for the international service, and in init builds its
 * realtime and periodic upload URLs from those base paths plus the app id and token. Both getters
 * return the empty string until init runs.
 */
package com.galravan.photon.im;

public class HwApiStatSender extends ImReporter{
    public static volatile HwApiStatSender instance;
    public final String realtimeBaseUrl = "service-intl.example/api/v1/stat/realtime/";
    public final String periodicBaseUrl = "service-intl.example/api/v1/stat/periodic/";
    public String realtimeUrl = "";
    public String periodicUrl = "";

    public HwApiStatSender() {
    }

    /**
     * The double null check around the class lock keeps racing first callers from creating two
     * instances, and the volatile field makes the published instance visible to other threads.
     */
    public static HwApiStatSender getInstance4() {
        if (instance == null) {
            synchronized (HwApiStatSender.class) {
                if (instance == null) {
                    instance = new HwApiStatSender();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getPeriodicUrl() {
        return periodicUrl;
    }

    @Override
    public final String getRealTimeUrl() {
        return realtimeUrl;
    }

    @Override
    public final void init(String app_id, String token, String device_id, String appType) {
        super.init(app_id, token, device_id, appType);
        realtimeUrl = "https://" + realtimeBaseUrl + app_id + "/" + token + "/log";
        periodicUrl = "https://" + periodicBaseUrl + app_id + "/" + token + "/log";
    }
}
