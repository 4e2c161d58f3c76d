/*
 * Binds an alias to a push token on the server. run() sends the token, app id, alias and an
 * optional sn as an "alias" request, reports the reply's ec and em to PhotonPushManager under code
 * 1, then records the alias in AliasStore. Any exception is logged and reported as ec -1.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

public final class AliasBindTask implements Runnable {

	public String token;
	public String appId;
	public String alias;
	public String sn;

	public AliasBindTask(String token, String appId, String alias, String sn) {
		this.token = token;
		this.appId = appId;
		this.alias = alias;
		this.sn = sn;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", token);
			data.put("app_id", appId);
			data.put("alias", alias);
			if (!TextUtils.isEmpty(sn)) {
				data.put("sn", sn);
			}
			String rs = PushApi.request("alias", data);
			JSONObject jo = new JSONObject(rs);
			int ec = jo.optInt("ec");
			String em = jo.optString("em");
			PhotonPushManager.getInstance().onResult(1, ec, em);
			// 请求完成后存储Alias
			if (!TextUtils.isEmpty(alias)) {
				AliasStore.add(alias);
			}
			
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			PhotonPushManager.getInstance().onResult(1, -1, "异常：" + e.getMessage());
		}
	}
}
