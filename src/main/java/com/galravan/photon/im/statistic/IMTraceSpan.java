/*
 * A mutable bean for one trace span: callers set each field and read or replace the annotations
 * map.
 */
package com.galravan.photon.im.statistic;

import java.util.HashMap;
import java.util.Map;

/**
 * One trace span (an action of the client on a trace id) with free annotations, logged as JSON.
 */
public class IMTraceSpan {
    private String traceId;
    private String span;
    private String node;
    private String target;
    private String appId;
    private String clientType;
    private long timestamp;
    /**
     * Starts as an empty map so callers can add annotations through getAnnotations without setting
     * a map first; setAnnotations(null) makes the getter return null.
     */
    private Map<String, Object> annotations = new HashMap<>();

    public void setTraceId(String traceId) { this.traceId = traceId; }

    public void setSpan(String span) { this.span = span; }

    public void setNode(String node) { this.node = node; }

    public void setTarget(String target) { this.target = target; }

    public void setAppId(String appId) { this.appId = appId; }

    public void setClientType(String clientType) { this.clientType = clientType; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public Map<String, Object> getAnnotations() { return annotations; }

    public void setAnnotations(Map<String, Object> annotations) { this.annotations = annotations; }
}
