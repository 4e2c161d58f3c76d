/*
 * Registers a vendor push token with the server. run() asks VendorRegistry whether this token, app
 * id, vendor type and vendor token need registering, saves them, sends a "regvendor" request and
 * reports ec and em under code 4, or ec -1 on any exception.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

public final class VendorRegisterTask implements Runnable {

	public String token;
	public String appId;
	public String vendorType;
	public String vendorToken;

	public VendorRegisterTask(String token, String appId, String vendorType, String vendorToken) {
		this.token = token;
		this.appId = appId;
		this.vendorType = vendorType;
		this.vendorToken = vendorToken;
	}

	@Override
	public void run() {
		try {
			if (VendorRegistry.needsRegister(token, appId, vendorType, vendorToken) == false) {
				// When no registration is needed, the method returns without calling onResult.
				return;
			}
			// The values are saved before the request, so they are recorded even when the request
			// then throws.
			VendorRegistry.save(token, appId, vendorType, vendorToken);
			// 网络请求
			HashMap<String, String> data = new HashMap<String, String>(3);
			data.put("token", token);
			data.put("app_id", appId);
			data.put("vendor_token", vendorToken);
			data.put("vendor_type", vendorType);
			String rs = PushApi.request("regvendor", data);
			JSONObject jo = new JSONObject(rs);
			PhotonPushManager.getInstance().onResult(4, jo.optInt("ec"), jo.optString("em"));
		} catch (Exception e) {
			MDLog.printErrStackTrace("MoPush-API", e);
			PhotonPushManager.getInstance().onResult(4, -1, "异常：" + e.getMessage());
		}
	}
}
