/*
 * Keeps the IM client's persisted settings in one multi-process SharedPreferences file, opened
 * once in the static initializer from AppContext.context, which must be set before the class is
 * first used. Every setter commits synchronously and ignores the result. Address lists are stored
 * as JSON arrays of ApAddress.toString() values and rebuilt with the ApAddress string constructor,
 * so the two must round-trip.
 */
package com.galravan.photon.im;

import android.content.Context;
import android.content.SharedPreferences;

import c.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class PhotonImPrefs {
    public static SharedPreferences prefs;

    static {
        prefs = AppContext.context.getSharedPreferences("photon_im_pref_c_p", Context.MODE_MULTI_PROCESS);
    }

    public static long getTraceLastReportTime() {
        // Returns 0 until a time has been saved.
        return prefs.getLong("p_trace_last_report_time", 0);
    }

    public static void setTraceLastReportTime(long time) {
        prefs.edit().putLong("p_trace_last_report_time", time).commit();
    }

    public static boolean isTraceReportEnabled() {
        return prefs.getBoolean("p_trace_report_enable", false);
    }

    public static void setTraceReportEnabled(boolean enable) {
        prefs.edit().putBoolean("p_trace_report_enable", enable).commit();
    }

    /**
     * def is returned only when no interval has been stored.
     */
    public static int getTraceReportInterval(int def) {
        return prefs.getInt("p_trace_report_interval", def);
    }

    public static void setTraceReportInterval(int interval) {
        prefs.edit().putInt("p_trace_report_interval", interval).commit();
    }

    public static List<ApAddress> getApAddressList() {
        // A missing key yields the empty array text, so the result is an empty list, never null.
        String json = prefs.getString("p_ap_address_list", new JSONArray().toString());
        List<ApAddress> addresses = new ArrayList<>();
        // On malformed JSON the exception is swallowed and the entries parsed before it are
        // returned, possibly none.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String addrString = jsonArray.getString(i);
                addresses.add(new ApAddress(addrString));
            }
        } catch (JSONException je) {
        }
        return addresses;
    }

    public static void setApAddressList(List<ApAddress> addressList) {
        JSONArray jsonArray = new JSONArray();
        for (ApAddress addr : addressList) {
            jsonArray.put(addr.toString());
        }
        prefs.edit().putString("p_ap_address_list", jsonArray.toString()).commit();
    }

    public static void clearApAddressList() {
        // After removal the getter returns an empty list.
        prefs.edit().remove("p_ap_address_list").commit();
    }

    public static List<ApAddress> getHwApAddressList() {
        // Uses the same encoding and parsing as the other address list, under its own key.
        String json = prefs.getString("p_hw_ap_address_list", new JSONArray().toString());
        List<ApAddress> addresses = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String addrString = jsonArray.getString(i);
                addresses.add(new ApAddress(addrString));
            }
        } catch (JSONException je) {
        }
        return addresses;
    }

    public static void setHwApAddressList(List<ApAddress> addressList) {
        JSONArray jsonArray = new JSONArray();
        for (ApAddress addr : addressList) {
            jsonArray.put(addr.toString());
        }
        prefs.edit().putString("p_hw_ap_address_list", jsonArray.toString()).commit();
    }

    public static void clearHwApAddressList() {
        prefs.edit().remove("p_hw_ap_address_list").commit();
    }

    public static long getRefereeLastUpdateTime() {
        return prefs.getLong("p_referee_last_update_time", 0);
    }

    public static void setRefereeLastUpdateTime(long time) {
        prefs.edit().putLong("p_referee_last_update_time", time).commit();
    }

    public static long getRefereeUpdateInterval() {
        // Defaults to one day in milliseconds (1000 × 60 × 60 × 24) when unset.
        return prefs.getLong("p_referee_update_interval", 1000L * 60 * 60 * 24);
    }

    public static void setRefereeUpdateInterval(long interval) {
        prefs.edit().putLong("p_referee_update_interval", interval).commit();
    }

    /**
     * Stored under a key without the p_ prefix; this class has no getter for it.
     */
    public static void setRefereeVersion(int version) {
        prefs.edit().putInt("referee_version", version).commit();
    }

    public static void setRfhIpList(String appID, List<String> ips) {
        JSONArray jsonArray = new JSONArray();
        for (String ip : ips) {
            jsonArray.put(ip);
        }
        // Each app ID gets its own key, so ID 42 writes p_rfh_ip_42, and the stored list is
        // replaced, not merged.
        prefs.edit().putString("p_rfh_ip_" + appID, jsonArray.toString()).commit();
    }
}
