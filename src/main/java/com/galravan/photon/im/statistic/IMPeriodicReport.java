package com.galravan.photon.im.statistic;

import java.util.Map;

/**
 * One periodic report line: an indicator, its time and attributes, written to the report log.
 */
public class IMPeriodicReport {
    private String indicator;
    private long time;
    private Map<String, Object> attributes;

    public void setIndicator(String indicator) { this.indicator = indicator; }

    public void setTime(long time) { this.time = time; }

    public void setAttributes(Map<String, Object> attributes) { this.attributes = attributes; }
}
