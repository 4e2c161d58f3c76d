/*
 * Sends one chat message packet and tracks it until the native layer replies. It first records a
 * trace and registers the message as pending, in memory and possibly in the database, according to
 * the optional auto-resend policy. It then stops if the client is not authenticated. Otherwise it
 * hands the bytes to the native client proxy. On reply it reports the send cost when reporting
 * allows it, clears the pending records, and posts the result to the caller's callback on
 * sendHandler.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;
import external.report.file.ReportFileWriter;

import java.util.Map;

public final class PhotonIMClient$10 implements Runnable {
    public final PhotonIMClient client;
    public final PhotonIMMessage chatMessage;
    public final byte[] data;
    public final PhotonIMClient.PhotonIMSendCallback callback;

    public PhotonIMClient$10(PhotonIMClient client, PhotonIMMessage chatMessage, byte[] data,
            PhotonIMClient.PhotonIMSendCallback callback) {
        this.client = client;
        this.chatMessage = chatMessage;
        this.data = data;
        this.callback = callback;
    }

    public final void run() {
        TraceReporter.getInstance().traceAuthResend(chatMessage.id, "send_msg", "msg", client.isAuthSuccess, false);
        // Policy 1 only logs, so nothing is registered as pending; the policy listener may be
        // asked a second time in the next branch.
        if (client.photonIMForbiddenAutoResend != null &&
                1 == client.photonIMForbiddenAutoResend.onForbiddenAutoResend()) {
            PimLog.info("PIM_INFO", "IMForbidenAutoResendType IMForbidenAutoResendTypeLogin ");
        } else if (client.photonIMForbiddenAutoResend != null &&
                2 == client.photonIMForbiddenAutoResend.onForbiddenAutoResend()) {
            // Policy 2 keeps the pending entry, with the callback, only in the in-memory task map
            // and not in the database.
            ImSession.getTasks().put(chatMessage.id, new PendingMessage(chatMessage.id, chatMessage.chatWith, chatMessage.chatType, data, data.length, callback));
        } else {
            // With no policy or any other answer, the pending entry goes both to memory with the
            // callback and to the database without it.
            ImSession.getTasks().put(chatMessage.id, new PendingMessage(chatMessage.id, chatMessage.chatWith, chatMessage.chatType, data, data.length, callback));
            PhotonIMDatabase.getInstance().saveSendingMessage(new PendingMessage(chatMessage.id, chatMessage.chatWith, chatMessage.chatType, data, data.length));
        }
        // Unauthenticated sends end here, leaving any pending entry registered above in place.
        if (false == client.isAuthSuccess) {
            return;
        }
        IMClientCross.CppProxy.GetInstance().SendPacketCallBack(data, data.length, chatMessage.id, new SendPacketCallbackCross() {
            @Override
            public final void method(final int ret, final String retMsg, final long seq, long cost) {
                TraceReporter.getInstance().traceError(chatMessage.id, "msg_ret", ret, retMsg);
                //send message cost
                ImReporter reporter = ImReporter.getInstance();
                // Cost is reported only when the reporter is enabled and initialized and its
                // indicator list is null, empty or names im-connect-ap.
                if (reporter.enabled && reporter.initialized && (reporter.indicators == null
                        || reporter.indicators.isEmpty() || reporter.indicators.contains("im-connect-ap"))) {
                    // cost is capped at 5 seconds
                    if (cost > 5000L) {
                        // For example, 7200 ms is reported as 5000 ms, while 1200 ms is kept as it
                        // is.
                        cost = 5000L;
                    }
                    PimLog.debug("PIM", "reportSendMsg retEc:" + ret + " cost:" + cost);
                    if (reporter.realTimeEnabled) {
                        // Each report gets its own attribute map from buildAttributes, with the
                        // return code added as ret_ec.
                        Map<String, Object> attributes = reporter.buildAttributes(cost);
                        attributes.put("ret_ec", ret);
                        IMRealTimeReport.LogsBean bean = new IMRealTimeReport.LogsBean();
                        bean.setAttributes(attributes);
                        bean.setIndicator("im-send-msg");
                        bean.setTime(System.currentTimeMillis());
                        // keep at most 1000 pending real-time logs, dropping the oldest
                        if (reporter.realTimeReport.getLogs().size() >= 1000) {
                            reporter.realTimeReport.getLogs().remove(0);
                        }
                        reporter.realTimeReport.getLogs().add(bean);
                        reporter.checkRealTimeUpload();
                    }
                    if (reporter.periodicEnabled) {
                        IMPeriodicReport report = new IMPeriodicReport();
                        report.setIndicator("im-send-msg");
                        report.setTime(System.currentTimeMillis());
                        Map<String, Object> attributes = reporter.buildAttributes(cost);
                        attributes.put("ret_ec", ret);
                        report.setAttributes(attributes);
                        // Periodic reports are not sent here; each is serialized with Gson and
                        // written through ReportFileWriter under PIM_REPORT.
                        ReportFileWriter.write("PIM_REPORT", new Gson().toJson(report));
                    }
                }

                // The pending entry and database row are removed on any reply, whatever ret is and
                // whether or not a callback was given; the callback then runs on sendHandler.
                ImSession.removeTaskByKey(chatMessage.id);
                PhotonIMDatabase.getInstance().deleteSendingMessage(chatMessage.id);
                if (callback != null) {
                    client.sendHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSent(ret, retMsg, seq);
                        }
                    });
                }
            }
        });
    }
}
