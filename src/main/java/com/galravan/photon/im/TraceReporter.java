/*
 * Builds trace spans for IM events, writes them as JSON to the PIM_TRACE log and periodically
 * uploads the trace log file. Call init first: it sets the identity fields and filePath, which the
 * span builders and the upload read. Each trace method returns at once when trace reporting is
 * disabled. Otherwise it fills a span through buildSpan, adds its own annotations and logs the
 * span. scheduleFlush arms flushTask, and flushTask uploads the file under the subclass's
 * getTraceFileKey and then re-arms itself while reporting stays enabled.
 */
package com.galravan.photon.im;

import c.AppContext;
import com.galravan.photon.im.scheduler.DeviceInfo;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.scheduler.TaskScheduler;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class TraceReporter {
    public String filePath;
    public String userId;
    public String appId;
    public String sdkVersion;

    /**
     * Uploads the file at filePath and then calls scheduleFlush again, so uploads repeat once per
     * interval until reporting is switched off.
     */
    public final Runnable flushTask = () -> {
        PhotonIMApi.uploadTraceLog(getTraceFileKey(), filePath, "photon_im_sdk_mmfile", userId);
        if (PhotonImPrefs.isTraceReportEnabled()) {
            scheduleFlush();
        }
    };

    public void init(String userId, String appId, String sdkVersion) {
        this.userId = userId;
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        File file = new File(AppContext.context.getFilesDir(), "cosmos");
        if (!file.exists()) {
            file.mkdirs();
        }
        // flushTask uploads this path, so init must run before the first flush or the upload gets
        // a null path.
        filePath = file.getAbsolutePath() + "/mmfile";
    }

    /**
     * 消息类型
     *
     * @param traceId traceid
     * @param action  操作
     */
    public final void traceMsgType(String traceId, String action, String msgType) {
        if (!PhotonImPrefs.isTraceReportEnabled())
            return;
        IMTraceSpan span = buildSpan(traceId, action);
        Map<String, Object> annotations = span.getAnnotations();
        annotations.put("msg_type", msgType);
        span.setAnnotations(annotations);
        com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
    }

    /**
     * 异常
     *
     * @param traceId traceid
     * @param action  操作
     * @param code    异常code
     * @param msg     异常msg
     */
    public final void traceError(String traceId, String action, int code, String msg) {
        if (!PhotonImPrefs.isTraceReportEnabled())
            return;
        IMTraceSpan span = buildSpan(traceId, action);
        Map<String, Object> annotations = span.getAnnotations();
        annotations.put("ec", code);
        annotations.put("em", msg);
        span.setAnnotations(annotations);
        com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
    }

    /**
     * 接口操作
     *
     * @param traceId traceid
     * @param action  操作
     */
    public final void traceApi(String traceId, String action, String api, int retry) {
        if (!PhotonImPrefs.isTraceReportEnabled())
            return;
        IMTraceSpan span = buildSpan(traceId, action);
        Map<String, Object> annotations = span.getAnnotations();
        // The api name and retry count share one value: api "send" with retry 2 gives "send:2".
        annotations.put("ap", api + ":" + retry);
        span.setAnnotations(annotations);
        com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
    }

    /**
     * 消息类型、鉴权状态与重发
     *
     * @param traceId traceid
     * @param action  操作
     */
    public final void traceAuthResend(String traceId, String action, String msgType, boolean success, boolean isAck) {
        if (!PhotonImPrefs.isTraceReportEnabled())
            return;
        IMTraceSpan span = buildSpan(traceId, action);
        Map<String, Object> annotations = span.getAnnotations();
        annotations.put("msg_type", msgType);
        annotations.put("auth_state", success);
        // The isAck flag is stored under the resend key.
        annotations.put("resend", isAck);
        span.setAnnotations(annotations);
        com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
    }

    public static TraceReporter getInstance() {
        // Environment 1 selects HwTraceLogSender and any other value selects TraceLogSender. Both
        // choices are logged at error level.
        if (ImSession.getEnvironment() == 1) {
            PimLog.error("PIM", "海外环境Trace");
            return HwTraceLogSender.getInstance5();
        } else {
            PimLog.error("PIM", "国内环境Trace");
            return TraceLogSender.getInstance3();
        }
    }

    public final IMTraceSpan buildSpan(String traceId, String action) {
        IMTraceSpan span = new IMTraceSpan();
        span.setAppId(appId);
        span.setTarget("USER");
        span.setTraceId(traceId);
        span.setNode("CLIENT");
        // Joins the OS version and device model, giving a value of the form "android@<osVersion>
        // <model>".
        span.setClientType("android@" + DeviceInfo.getOsVersion() + " " + DeviceInfo.getModel());
        span.setTimestamp(System.currentTimeMillis());
        span.setSpan(action);
        return span;
    }

    /**
     * Subclasses supply the key that flushTask passes with each upload of the trace file.
     */
    public abstract String getTraceFileKey();

    public final synchronized void scheduleFlush() {
        // Cancelling first leaves at most one pending flushTask, so repeated calls restart the
        // delay instead of stacking uploads. The method is synchronized so that each cancel stays
        // paired with its post.
        TaskScheduler.cancel2(flushTask);
        if (PhotonImPrefs.isTraceReportEnabled()) {
            // The delay comes from getTraceReportInterval(120) and is counted in seconds.
            TaskScheduler.postDelayed(flushTask, PhotonImPrefs.getTraceReportInterval(120), TimeUnit.SECONDS);
        }
    }
}
