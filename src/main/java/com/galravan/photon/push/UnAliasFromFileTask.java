/*
 * Replays an unbind that AliasUnbindTask saved to PushApi.unaliasFilePath. run() splits the stored
 * line and sends it as an "unalias" request. When ec is 0, it deletes the file and removes the
 * alias from AliasStore. Errors are only logged.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public final class UnAliasFromFileTask implements Runnable {

	public UnAliasFromFileTask() {
	}

	@Override
	public void run() {
		try {
			File file = new File(PushApi.unaliasFilePath);
			String line = FileUtils.readString(file);
			String[] fields = line.split(",");
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", fields[0]);
			data.put("app_id", fields[1]);
			data.put("alias", fields[2]);
			// The line "t,a,al" gives three fields and no sn; "t,a,al,s" adds sn as the fourth
			// field.
			if (fields.length > 3) {
				data.put("sn", fields[3]);
			}
			String rs = PushApi.request("unalias", data);
			JSONObject jo = new JSONObject(rs);
			int ec = jo.optInt("ec", -1);
			if (ec == 0) {
				FileUtils.delete(file);
				AliasStore.remove(fields[2]);
			}
			MDLog.e("MoPush-API", "unAliasFromFile 成功", null);
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
		}
	}
}
