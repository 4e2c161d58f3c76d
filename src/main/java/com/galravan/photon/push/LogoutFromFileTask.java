/*
 * Replays a logout that LogoutTask saved to PushApi.logoutFilePath. run() reads the "token,appId"
 * line, sends it as a "logout" request, and deletes the file only when the reply's ec is 0. Errors
 * are only logged.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public final class LogoutFromFileTask implements Runnable {

	@Override
	public void run() {
		try {
			File file = new File(PushApi.logoutFilePath);
			String line = FileUtils.readString(file);
			String[] fields = line.split(",");
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", fields[0]);
			data.put("app_id", fields[1]);
			String rs = PushApi.request("logout", data);
			JSONObject jo = new JSONObject(rs);
			// The default of -1 means a reply without ec keeps the file on disk.
			int ec = jo.optInt("ec", -1);
			if (ec == 0) {
				FileUtils.delete(file);
			}
			MDLog.e("MoPush-API", "logoutFromFile 成功", null);
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
		}
	}
}
