/*
 * Lazily creates one shared stat reporter and, once init runs, builds its realtime and periodic
 * upload URLs from the fixed base paths plus the app id and token. Until init is called, both URL
 * getters return the empty string.
 */
package com.galravan.photon.im;

public class ApiStatSender extends ImReporter{
    public static volatile ApiStatSender instance;
    public final String realtimeBaseUrl = "service.example/api/v1/stat/realtime/";
    public final String periodicBaseUrl = "service.example/api/v1/stat/periodic/";
    public String realtimeUrl = "";
    public String periodicUrl = "";

    public ApiStatSender() {
    }

    /**
     * The volatile field lets callers skip the lock once the instance exists, and the second null
     * test inside the lock keeps two racing threads from each creating one.
     */
    public static ApiStatSender getInstance2() {
        if (instance == null) {
            synchronized (ApiStatSender.class) {
                if (instance == null) {
                    instance = new ApiStatSender();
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
