/*
 * Receives trace and log calls from native code once setListener has registered the shared
 * instance through IMTraceLogUtilJNI.CppProxy.SetListener. While trace reporting is enabled in
 * prefs, traceLog copies each reported map onto a new span and logs that span as JSON. ErrorLog
 * and InfoLog forward text to PimLog under one fixed tag.
 */
package com.galravan.photon.im.core.trace;

import com.galravan.photon.im.PhotonImPrefs;
import com.galravan.photon.im.TraceReporter;
import com.galravan.photon.im.core.gen.IMTraceLogUtilJNI;
import com.galravan.photon.im.core.gen.IMTraceLogUtilListener;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.google.gson.Gson;
import com.galravan.mdlog.MDLog;

import java.util.HashMap;
import java.util.Map;

public class TraceLogListener extends IMTraceLogUtilListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile TraceLogListener instance;

    public static void setListener() {
        IMTraceLogUtilJNI.CppProxy.SetListener(getInstance());
    }

    @Override
    public void traceLog(HashMap<String, String> hashMap, String operationName) {
        TraceReporter traceReporter = TraceReporter.getInstance();
        if (PhotonImPrefs.isTraceReportEnabled()) {
            IMTraceSpan traceSpan = traceReporter.buildSpan(traceReporter.sdkVersion, operationName);
            Map<String, Object> annotations = traceSpan.getAnnotations();
            // Reported entries overwrite annotations that have the same key; setting the map back
            // keeps them whether or not getAnnotations returned a copy.
            annotations.putAll(hashMap);
            traceSpan.setAnnotations(annotations);
            MDLog.i("PIM_TRACE", new Gson().toJson(traceSpan));
        }
    }

    /**
     * 单例处理
     */
    public static TraceLogListener getInstance() {
        if (instance == null) {
            synchronized (TraceLogListener.class) {
                if (instance == null) {
                    instance = new TraceLogListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void ErrorLog(String s) {
        PimLog.error("PIM-CPP", s);
    }

    @Override
    public void InfoLog(String s) {
        PimLog.info("PIM-CPP", s);
    }
}
