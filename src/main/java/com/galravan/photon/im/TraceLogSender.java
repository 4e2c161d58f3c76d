/*
 * Lazily creates one shared trace reporter and, in init, builds its trace upload URL from the base
 * path, app id and token. getTraceFileKey returns that URL, which is empty until init runs.
 */
package com.galravan.photon.im;

public class TraceLogSender extends TraceReporter{

    public TraceLogSender() {}

    public static volatile TraceLogSender instance;

    public String traceBaseUrl = "service.example/api/v1/trace/";
    public String traceUrl = "";

    /**
     * The volatile field and the second null test inside the lock ensure only one instance is
     * created, even when first calls race.
     */
    public static TraceLogSender getInstance3() {
        if (instance == null) {
            synchronized (TraceLogSender.class) {
                if (instance == null) {
                    instance = new TraceLogSender();
                }
            }
        }

        return instance;
    }

    @Override
    public final void init(String app_id, String token, String device_id) {
        super.init(app_id, token, device_id);
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(traceBaseUrl);
        sb.append(app_id);
        sb.append("/");
        sb.append(token);
        sb.append("/mlog");
        traceUrl = sb.toString();
    }

    @Override
    public final String getTraceFileKey() {
        return traceUrl;
    }
}
