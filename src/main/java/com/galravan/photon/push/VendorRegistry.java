package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContextHolder;

/**
 * The last vendor token registered with the push server, so the same one is not sent twice.
 * Cleared on logout and alias unbind.
 */
public final class VendorRegistry {

	private static final String PREFS = "mopush_vendor";

	private VendorRegistry() {
	}

	private static SharedPreferences prefs() {
		return AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized void reset() {
		prefs().edit().clear().apply();
	}

	/** True unless these exact values were registered last. */
	public static synchronized boolean needsRegister(String token, String appId, String vendorType, String vendorToken) {
		SharedPreferences p = prefs();
		return !TextUtils.equals(p.getString("token", null), token)
				|| !TextUtils.equals(p.getString("app_id", null), appId)
				|| !TextUtils.equals(p.getString("vendor_type", null), vendorType)
				|| !TextUtils.equals(p.getString("vendor_token", null), vendorToken);
	}

	public static synchronized void save(String token, String appId, String vendorType, String vendorToken) {
		prefs().edit()
				.putString("token", token)
				.putString("app_id", appId)
				.putString("vendor_type", vendorType)
				.putString("vendor_token", vendorToken)
				.apply();
	}
}
