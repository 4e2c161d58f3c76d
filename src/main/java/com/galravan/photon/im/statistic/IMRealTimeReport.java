package com.galravan.photon.im.statistic;

import java.util.List;
import java.util.Map;

/**
 * Real-time report body: who reports and the indicator logs gathered since the last upload
 * (ImReporter, PhotonIMApi.reportRealTime). Field names are the JSON keys.
 */
public class IMRealTimeReport {
    private String app_id;
    private String user_id;
    private String user_agent;
    private List<LogsBean> logs;

    public void setApp_id(String app_id) { this.app_id = app_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

    public void setUser_agent(String user_agent) { this.user_agent = user_agent; }

    public List<LogsBean> getLogs() { return logs; }

    public void setLogs(List<LogsBean> logs) { this.logs = logs; }

    public static class LogsBean {
        private String indicator;
        private long time;
        private Map<String, Object> attributes;

        public void setIndicator(String indicator) { this.indicator = indicator; }

        public void setTime(long time) { this.time = time; }

        public void setAttributes(Map<String, Object> attributes) { this.attributes = attributes; }
    }
}
