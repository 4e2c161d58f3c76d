/*
 * Unbinds an alias. run() first resets VendorRegistry, then sends the token, app id, alias and an
 * optional sn as an "unalias" request, removes the alias from AliasStore and reports ec and em
 * under code 2. When the host cannot be resolved, the request is saved to PushApi.unaliasFilePath
 * as a comma-separated line that UnAliasFromFileTask reads back. Every exception is reported as ec
 * -1.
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

public final class AliasUnbindTask implements Runnable {

	public String token;
	public String appId;
	public String alias;
	public String sn;

	public AliasUnbindTask(String token, String appId, String alias, String sn) {
		this.token = token;
		this.appId = appId;
		this.alias = alias;
		this.sn = sn;
	}

	@Override
	public void run() {
		try {
			// The reset runs before the request, so it takes effect even when the request later
			// fails.
			VendorRegistry.reset();
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", token);
			data.put("app_id", appId);
			data.put("alias", alias);
			if (!TextUtils.isEmpty(sn)) {
				data.put("sn", sn);
			}
			String rs = PushApi.request("unalias", data);
			JSONObject jo = new JSONObject(rs);
			// Removal happens as soon as the reply parses, before onResult and regardless of ec.
			if (!TextUtils.isEmpty(alias)) {
				AliasStore.remove(alias);
			}
			PhotonPushManager.getInstance().onResult(2, jo.optInt("ec"), jo.optString("em"));
		} catch (UnknownHostException e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			// A pending unbind is saved only when both token and alias are set. Other failures,
			// such as a JSON error, fall to the generic catch and are not saved.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(alias)) {
				try {
					// 无法连接主机，将任务生成到文件
					String s = null;
					// With no sn the line is "t1,a1,al1"; with sn "s1" it becomes "t1,a1,al1,s1".
					if (TextUtils.isEmpty(sn)) {
						s = token + "," + appId + "," + alias;
					} else {
						s = token + "," + appId + "," + alias + "," + sn;
					}
					FileUtils.writeString(new File(PushApi.unaliasFilePath), s);
				} catch (IOException e1) {
					MDLog.printErrStackTrace("MoPush-API", e1);
				}
			}
			PhotonPushManager.getInstance().onResult(2, -1, "异常：" + e.getMessage());
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			PhotonPushManager.getInstance().onResult(2, -1, "异常：" + e.getMessage());
		}
	}
}
