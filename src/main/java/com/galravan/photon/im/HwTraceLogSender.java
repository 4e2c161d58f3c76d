/*
 * Lazily creates one shared trace reporter and, in init, builds its trace upload URL from the
 * international base path, app id and token. getTraceFileKey returns that URL, which is empty
 * until init runs.
 */
package com.galravan.photon.im;

public class HwTraceLogSender extends TraceReporter{

    public HwTraceLogSender() {}

    public static volatile HwTraceLogSender instance;

    public String traceBaseUrl = "service-intl.example/api/v1/trace/";

    public String traceUrl = "";

    /**
     * The second null test inside the lock stops two first callers from each building an instance.
     */
    public static HwTraceLogSender getInstance5() {
        if (instance == null) {
            synchronized (HwTraceLogSender.class) {
                if (instance == null) {
                    instance = new HwTraceLogSender();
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
