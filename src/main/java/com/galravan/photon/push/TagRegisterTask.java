/*
 * Registers a tag for a token, or for an alias when one is given. run() posts the app id, token,
 * optional alias, tag and the app's keystore SHA-1 to an endpoint under PushApi.tagBaseUrl. It
 * reports ec and em under code 5, or ec -1 on any exception.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import app.core.kit.config.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Token 或 Alias 标签申请
 */
public final class TagRegisterTask implements Runnable {
	public String appId;
	public String token;
	public String alias;
	public String tag;
	
	public TagRegisterTask(String appId, String token, String alias, String tag){
		this.appId = appId;
		this.token = token;
		this.alias = alias;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			// 网络请求
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("app_id", appId);
			data.put("token", token);
			if(!TextUtils.isEmpty(alias)){
				data.put("alias", alias);
			}
			data.put("tag", tag);
			data.put("keystore_sha1", AppUtils.getKeystoreSha1());
			String url = "";
			// A null or empty alias selects regTokenTag and also leaves "alias" out of the body.
			// For example, an alias of "vip" selects regAliasTag and sends alias=vip.
			if(TextUtils.isEmpty(alias)){
				url = PushApi.tagBaseUrl + "regTokenTag";
			}else{
				url = PushApi.tagBaseUrl + "regAliasTag";
			}
			String rs = PushApi.post(url, data);
			
			JSONObject jo = new JSONObject(rs);
			PhotonPushManager.getInstance().onResult(5, jo.optInt("ec"), jo.optString("em"));
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			PhotonPushManager.getInstance().onResult(5, -1, "异常：" + e.getMessage());
		}
		
	}

}
