/*
 * Static HTTP helpers built on SecureHttpClient: history sync, periodic and trace log upload,
 * referee config fetch and real-time report posting. The history base URLs are chosen once, when
 * the class loads, from the environment then in effect. History sync and referee fetch block and
 * return the response body only when its "ec" is 0, otherwise null. The uploads and the real-time
 * post are queued asynchronously; their callbacks delete sent files or clear sent logs when "ec"
 * is 0. Both upload methods send only on network types 3 or 4, the codes ImReporter labels 4g and
 * wifi.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import c.AppContext;
import com.galravan.photon.im.scheduler.LogFiles;
import com.galravan.photon.im.scheduler.NetworkMonitor;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.scheduler.RequestSigner;
import com.galravan.photon.im.scheduler.SecureHttpClient;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mmfile.MMFileFacade;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotonIMApi {
    public static String userHistoryUrl;
    public static String groupHistoryUrl;

    static {
        // Read once in the static initializer, so a later setEnvironment does not change these
        // URLs.
        int environment = ImSession.getEnvironment();
        if (environment == 0) {
            PimLog.error("PIM", "国内环境Api");
            userHistoryUrl = "https://im-api.example" + "/api/v1/user/getHisMsgList";
            groupHistoryUrl = "https://im-api.example" + "/api/v1/group/getHisMsgList";
        } else if (environment == 1) {
            PimLog.error("PIM", "海外环境Api");
            userHistoryUrl = "https://im-api-intl.example" + "/api/v1/user/getHisMsgList";
            groupHistoryUrl = "https://im-api-intl.example" + "/api/v1/group/getHisMsgList";
        }
    }

    /**
     * Returns the raw JSON body of a history query, or null for an empty sessionId, an HTTP error,
     * a nonzero "ec" or any exception.
     */
    public static String syncHistoryMessagesFromServer(int historySource, String sessionId, int limit, long beginTs, long endTs) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        String appId = AppContext.appId;
        String userId = ImSession.getUserId();
        String token = ImSession.getToken();
        PimLog.error("PIM", "PhotonIMApi.syncHistoryMessagesFromServer:" + appId + " userId:" + userId);
        // A zero or negative limit is sent as 50.
        if (limit <= 0) {
            limit = 50;
        }
        String context = "";
        MediaType type = MediaType.parse("application/json");
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("fr", userId);
        params.put("to", sessionId);
        params.put("nextKey", context);
        params.put("startTimeStamp", beginTs);
        params.put("endTimeStamp", endTs);
        params.put("size", limit);
        String json = new Gson().toJson(params);
        final RequestBody body = RequestBody.create(type, json);
        String url = userHistoryUrl;
        long timestamp = System.currentTimeMillis();
        // The seed joins appId, token and timestamp, and the same timestamp value is sent in the
        // timestamp header.
        String seedString = appId + token + timestamp;
        // source 2 queries the group history
        if (historySource == 2) url = groupHistoryUrl;
        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .header("appId", appId)
                .header("sign", RequestSigner.sign(seedString))
                .header("timestamp", String.valueOf(timestamp))
                .header("userId", userId)
                .post(body)
                .build();

        Response response = null;
        try {
            Call call = SecureHttpClient.getClient().newCall(request);
            // A blocking call; Android rejects network calls made on the main thread.
            response = call.execute();
            if (null == response) {
                return null;
            }
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject resultObject = new JSONObject(result);
                // optInt gives 0 when "ec" is absent, so a body without "ec" counts as success.
                int ec = resultObject.optInt("ec");
                if (ec == 0) {
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != response) {
                // The body is closed in finally on every path that got a response.
                response.body().close();
            }
        }
        return null;
    }

    /**
     * Uploads every periodic log file found under logPath, one asynchronous request per file; it
     * returns before any upload finishes.
     */
    public static void uploadPeriodicReport(final String url, final String logPath, final String logTag, final String userToken) {
        PimLog.error("PIM", "PhotonIMApi.periodicReport url:" + url);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(logPath) || TextUtils.isEmpty(logTag) || TextUtils.isEmpty(userToken)) {
            return;
        }
        // Flushing first writes buffered records out to the files before they are listed.
        MMFileFacade.flush("PIM_REPORT");
        if (NetworkMonitor.getNetworkType() != 4 && NetworkMonitor.getNetworkType() != 3) {
            PimLog.info("PIM_REPORT", "not wifi or 4G env ,don't report ");
            return;
        }
        List<File> logFiles = LogFiles.listLogFiles(logPath, logTag, -1);
        if (null == logFiles || logFiles.isEmpty()) {
            PimLog.error("PIM_INFO", "PeriodicReport No File");
            return;
        }
        for (final File logFile : logFiles) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(""), logFile);
            MultipartBody uploadBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", logFile.getName(), requestBody)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .header("Token", userToken)
                    .post(uploadBody)
                    .build();
            try {
                Call call = SecureHttpClient.getClient().newCall(request);
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        PimLog.info("PIM_INFO", "PeriodicReport Failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String responseResult = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseResult);
                            if (jsonObject.optInt("ec") == 0) {
                                // Only a reply with "ec" of 0, or with no "ec" at all, deletes the
                                // file; any other reply leaves it for the next round.
                                logFile.delete();
                                PimLog.info("PIM_REPORT", String.format("[ PeriodicReport Succ ]"));
                            } else {
                                PimLog.info("PIM_REPORT", String.format("[ PeriodicReport Failed ec]"));
                            }
                        } catch (Exception ignored) {

                        } finally {
                            if (null != response && null != response.body()) {
                                response.body().close();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                PimLog.logException("PIM_INFO", e);
            }
        }
    }


    /**
     * Returns true once uploads are queued, not when they succeed, and false when the network, the
     * settings or the file list stops it.
     */
    public static boolean uploadTraceLog(final String uploadTraceUrl, final String tracePath, final String traceTag, final String token) {
        PimLog.error("PIM", "PhotonIMApi.upLoadTraceLog url:" + uploadTraceUrl);
        MMFileFacade.flush("PIM_TRACE");
        if (NetworkMonitor.getNetworkType() != 4 && NetworkMonitor.getNetworkType() != 3) {
            PimLog.info("PIM_TRACE", "Trace not wifi or 4G env ,don't report ");
            return false;
        }
        boolean reportEnable = PhotonImPrefs.isTraceReportEnabled();
        // The default interval is 3600 * 72 = 259200 seconds, which is 72 hours.
        int reportInterval = PhotonImPrefs.getTraceReportInterval(3600 * 72);
        long lastReportTime = PhotonImPrefs.getTraceLastReportTime();
        // Elapsed whole seconds plus one: 10.5 seconds since the last report gives 10 + 1 = 11, so
        // with the default interval an upload is allowed after 259199 elapsed seconds.
        int timeIntervalUntilLastReport = (int) ((System.currentTimeMillis() - lastReportTime) / 1000) + 1;
        if (reportEnable && timeIntervalUntilLastReport >= reportInterval) {
            List<File> logFiles = LogFiles.listLogFiles(tracePath, traceTag, 7);
            PimLog.info("PIM_INFO", "Trace LogPath : " + tracePath);
            if (null == logFiles || logFiles.isEmpty()) {
                PimLog.info("PIM_INFO", "Trace No Post File Exist");
                return false;
            }

            for (final File logFile : logFiles) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), logFile);
                final MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", logFile.getName(), requestBody)
                        .build();

                Request request = new Request.Builder()
                        .header("Token", token)
                        .url(uploadTraceUrl)
                        .post(multipartBody)
                        .build();


                try {
                    Call call = SecureHttpClient.getClient().newCall(request);
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            PimLog.info("PIM_INFO", "PostTraceLog Failed");
                        }


                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                JSONObject responseJson = new JSONObject(response.body().string());
                                // getInt throws when "ec" is absent; the catch then logs it and
                                // the file is kept. Each successful file resets the last report
                                // time.
                                if (0 == responseJson.getInt("ec")) {
                                    PimLog.info("PIM_INFO", String.format("[Trace File Report Success Filename %s]", logFile.getName()));
                                    PhotonImPrefs.setTraceLastReportTime(System.currentTimeMillis());
                                    logFile.delete();
                                } else {
                                    PimLog.info("PIM_INFO", String.format("[Trace File Report Failed ec]"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                if (null != response && null != response.body()) {
                                    response.body().close();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    PimLog.logException("PIM_INFO", e);
                }
            }
        } else {
            PimLog.info("PIM_INFO", "Trace reportEnable || reportInterval is not fit ");
            return false;
        }
        return true;
    }


    /**
     * 请求一个referee回来
     *
     * @param refereeHost referee地址
     * @return 请求结果json
     */
    public static String requestRefereeConfig(String refereeHost) {
        // The referee config is read from the /config path of the given host over HTTPS.
        String url = "https://" + refereeHost + "/config";
        Request request = new Request.Builder().url(url).get().build();
        try {
            Response response = SecureHttpClient.getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String res = response.body().string();
                PimLog.info("PIM_REFEREE", "referee.example ： " + res);
                JSONObject obj = new JSONObject(res);
                // Here a missing "ec" defaults to -1, so only an explicit 0 counts as success.
                int ec = obj.optInt("ec", -1);
                if (ec == 0) {
                    return res;
                }
            }
            response.close();
        } catch (IOException | JSONException e) {
            PimLog.logException("PIM_REFEREE", e);
        }
        return null;
    }

    /**
     * Posts the whole report as JSON; a reply with "ec" of 0, or with no "ec", clears the log
     * list, which is the same list ImReporter adds to.
     */
    public static void reportRealTime(final String url, final IMRealTimeReport report, final String token) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return;
        }
        if (report == null) {
            return;
        }
        // Serialized when this call is made; entries added while the request is in flight are not
        // in the body.
        String reportStr = new Gson().toJson(report, IMRealTimeReport.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reportStr);
        Request request = new Request.Builder()
                .url(url)
                .header("Token", token)
                .post(requestBody)
                .build();
        try {
            Call call = SecureHttpClient.getClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    PimLog.info("PIM_INFO", "RealTimeReport Failed");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String responseResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseResult);
                        if (jsonObject.optInt("ec") == 0) {
                            report.getLogs().clear();
                            PimLog.info("PIM_INFO", String.format("[ RealTimeReport Succ ]"));
                        }
                    } catch (Exception e) {
                        PimLog.info("PIM_INFO", String.format("[ RealTimeReport Failed ec]"));
                    } finally {
                        if (null != response && null != response.body()) {
                            response.body().close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            PimLog.logException("PIM_INFO", e);
        }
    }
}
