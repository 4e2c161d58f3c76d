/*
 * Logs a token out. run() resets VendorRegistry, sends the token and app id as a "logout" request,
 * and reports ec and em under code 3. If the host cannot be resolved and a token is set, it saves
 * "token,appId" to PushApi.logoutFilePath for LogoutFromFileTask to replay. Every exception is
 * reported as ec -1.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONObject;

public final class LogoutTask implements Runnable {
	
	public String token;
	public String appId;

	public LogoutTask(String token, String appId) {
		this.token = token;
		this.appId = appId;
	}

	@Override
	public void run() {
		try {
			// The reset runs before the request, so it takes effect even when the request fails.
			VendorRegistry.reset();
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", token);
			data.put("app_id", appId);
			String rs = PushApi.request("logout", data);
			JSONObject jo = new JSONObject(rs);
			PhotonPushManager.getInstance().onResult(3, jo.optInt("ec"), jo.optString("em"));
		} catch (UnknownHostException e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			// Only an unresolved host leads to saving. Other exceptions are reported through the
			// generic catch and nothing is written to disk.
			if (!TextUtils.isEmpty(token)) {
				try {
					// 无法连接主机，将任务生成到文件
					String s = token + "," + appId;
					FileUtils.writeString(new File(PushApi.logoutFilePath), s);
				} catch (IOException e1) {
					MDLog.printErrStackTrace("MoPush-API", e1);
				}
			}
			PhotonPushManager.getInstance().onResult(3, -1, "异常：" + e.getMessage());
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			PhotonPushManager.getInstance().onResult(3, -1, "异常：" + e.getMessage());
		}
	}
}
