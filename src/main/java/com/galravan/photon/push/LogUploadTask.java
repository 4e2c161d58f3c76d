/*
 * Uploads one log string. run() wraps it in a one-element JSON array and posts it to
 * PushApi.logBaseUrl + "log/uploadjson", posting a second time if the first attempt throws. No
 * result is reported to PhotonPushManager.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONArray;

public final class LogUploadTask implements Runnable {
	
	public String token;
	public String appId;
	public String logContent;
	
	public LogUploadTask(String token, String appId, String logContent){
		this.token = token;
		this.appId = appId;
		this.logContent = logContent;
	}

	@Override
	public void run() {
		HashMap<String, String> data = new HashMap<String, String>(3);
		data.put("token", token);
		data.put("app_id", appId);
		JSONArray jsonArray = new JSONArray();
		// For a logContent of "abc", log_content becomes ["abc"].
		jsonArray.put(logContent);
		data.put("log_content", jsonArray.toString());
		String url = PushApi.logBaseUrl + "log/uploadjson";
		try {
			PushApi.post(url, data);
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			// 存在重试1次
			try {
				PushApi.post(url, data);
			} catch (Exception e1) {
				// If the second attempt also fails, the error is only logged and the log content
				// is dropped.
				MDLog.printErrStackTrace("MoPush-API", e1);
			}
		}
	}
}
