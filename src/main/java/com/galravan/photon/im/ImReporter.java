/*
 * Records connection-to-access-point metrics and sends them two ways: real-time entries gathered
 * in realTimeReport and posted right away, and periodic JSON records written to a file that a
 * recurring task uploads. init must run first, because it creates realTimeReport and sets
 * reportFilePath. reportConnect checks the enable flags and the indicator filter, caps the cost,
 * then records through either or both paths. The periodic task schedules itself again while
 * reporting stays enabled and active. Subclasses supply the two upload URLs, and getInstance picks
 * the subclass by environment.
 */
package com.galravan.photon.im;

import c.AppContext;
import com.galravan.photon.im.scheduler.NetworkMonitor;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.scheduler.TaskScheduler;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mmfile.MMFileWriter;

public abstract class ImReporter {

    public IMRealTimeReport realTimeReport;
    /**
     * A null or empty filter lets every indicator through; otherwise it must contain
     * "im-connect-ap" for connection metrics to be recorded.
     */
    public volatile List<String> indicatorFilter;
    public volatile boolean reportEnabled;
    public volatile boolean reportActive;
    public volatile boolean realTimeEnabled;
    public volatile boolean periodicEnabled;
    /**
     * Delay in seconds between periodic uploads, used by schedulePeriodicReport.
     */
    public volatile int periodicIntervalSeconds = 60;
    public String token;
    public String appId;
    public String userId;
    public String publicIp;
    public String reportFilePath;

    /**
     * Posts the shared realTimeReport; on a server "ec" of 0 PhotonIMApi clears its log list in
     * place.
     */
    public final Runnable realTimeReportTask = new Runnable() {
        @Override
        public void run() {
            PhotonIMApi.reportRealTime(getRealTimeUrl(), realTimeReport, token);
        }
    };

    /**
     * After each upload it reschedules itself only while both reportEnabled and reportActive are
     * set, so clearing either flag ends the loop.
     */
    public final Runnable periodicReportTask = new Runnable() {
        @Override
        public void run() {
            PhotonIMApi.uploadPeriodicReport(getPeriodicUrl(), reportFilePath, "photon_im_sdk_report", token);
            if (reportEnabled && reportActive) {
                schedulePeriodicReport();
            }
        }
    };

    public void init(String token, String appId, String userId, String publicIp) {
        this.token = token;
        this.appId = appId;
        this.userId = userId;
        this.publicIp = publicIp;
        // Reports live in a "cosmos" folder under the app files directory; the mkdirs result is
        // ignored.
        File baseDir = new File(AppContext.context.getFilesDir(), "cosmos");
        if (!baseDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            baseDir.mkdirs();
        }
        // Passed as the log path to uploadPeriodicReport, which looks there for files tagged
        // "photon_im_sdk_report".
        reportFilePath = baseDir.getAbsolutePath() + "/mmfile";
        realTimeReport = new IMRealTimeReport();
        realTimeReport.setApp_id(this.appId);
        realTimeReport.setUser_id(this.userId);
        realTimeReport.setUser_agent(core.app.common.config.AppConfig.getUserAgent());
        // Starts empty, so scheduleRealTimeReport posts nothing until the first record is added.
        realTimeReport.setLogs(new ArrayList<IMRealTimeReport.LogsBean>());
    }

    private void reportPeriodic(String result, long cost) {
        IMPeriodicReport report = new IMPeriodicReport();
        report.setIndicator("im-connect-ap");
        report.setTime(System.currentTimeMillis());

        Map<String, Object> attrs = buildBaseAttributes(cost);
        attrs.put("result", result);
        report.setAttributes(attrs);
        Gson gson = new Gson();
        String json = gson.toJson(report);
        // Written under the "PIM_REPORT" tag, which uploadPeriodicReport flushes before it lists
        // files.
        MMFileWriter.write("PIM_REPORT", json);
    }

    /**
     * Maps monitor codes to labels: 0 unknow, 1 to 4 as 2g, 3g, 4g and wifi, anything else other.
     */
    public static String getNetType() {
        switch (NetworkMonitor.getNetworkType()) {
            case 1:
                return "2g";
            case 2:
                return "3g";
            case 3:
                return "4g";
            case 4:
                return "wifi";
            case 0:
                return "unknow";
            default:
                return "other";
        }
    }

    private void recordRealTimeLog(String result, long cost) {

        Map<String, Object> attributes = buildBaseAttributes(cost);
        attributes.put("result", result);

        IMRealTimeReport.LogsBean bean = new IMRealTimeReport.LogsBean();
        bean.setAttributes(attributes);
        bean.setIndicator("im-connect-ap");
        bean.setTime(System.currentTimeMillis());
        // Holds at most 1000 entries: at the limit the oldest one is dropped before the new one is
        // appended.
        if (realTimeReport.getLogs().size() >= 1000) {
            realTimeReport.getLogs().remove(0);
        }
        realTimeReport.getLogs().add(bean);
        // Every new record tries to post the whole pending batch.
        scheduleRealTimeReport();
    }


    public static ImReporter getInstance() {
        if (ImSession.getEnvironment() != 1) {
            PimLog.error("PIM", "国内环境Report");
            return ApiStatSender.getInstance2();
        } else {
            PimLog.error("PIM", "海外环境Report");
            return HwApiStatSender.getInstance4();
        }
    }

    /**
     * Base attributes shared by both report paths; the caller adds "result".
     */
    public final Map<String, Object> buildBaseAttributes(long cost) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("public_ip", publicIp);
        attrs.put("net_type", getNetType());
        attrs.put("cost", cost);
        return attrs;
    }

    /**
     * 记录链接到ap的指标
     *
     * @param result 结果
     * @param cost   花费时间
     */
    public final void reportConnect(String result, long cost) {
        if (!reportEnabled || !reportActive) {
            return;
        }
        if (indicatorFilter != null && !indicatorFilter.isEmpty() && !indicatorFilter.contains("im-connect-ap")) {
            return;
        }
        // Cost is capped, so a cost of 12000 is recorded as 8000.
        if (cost > 8000) {
            cost = 8000;
        }
        PimLog.error("PIM", "reportConnect result:" + result + " cost:" + cost);
        if (realTimeEnabled) {
            recordRealTimeLog(result, cost);
        }
        if (periodicEnabled) {
            reportPeriodic(result, cost);
        }

    }

    public abstract String getRealTimeUrl();

    public abstract String getPeriodicUrl();

    public final synchronized void scheduleRealTimeReport() {
        if (!reportEnabled || !realTimeEnabled) {
            return;
        }
        // Posts nothing when no entries are waiting.
        if (realTimeReport.getLogs().size() <= 0) {
            return;
        }
        TaskScheduler.post(realTimeReportTask);
    }

    public final synchronized void schedulePeriodicReport() {
        // Cancelling first keeps at most one periodic upload pending, even when this is called
        // again before the delay runs out.
        TaskScheduler.cancel2(periodicReportTask);
        if (!reportEnabled || !periodicEnabled) {
            return;
        }
        TaskScheduler.postDelayed(periodicReportTask, periodicIntervalSeconds, TimeUnit.SECONDS);
    }
}
