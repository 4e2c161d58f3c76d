/*
 * Builds a "vodPullInit" JSON record for http or https video URLs and writes it through MMLogger,
 * but only while both enabled and reportEnabled are true. Location fields come from a shared
 * PlayInfo that setGeoInfo replaces; it is read and written under the class lock, so a record
 * never mixes fields from two PlayInfo values.
 */
package app.preload.stats;

import android.net.Uri;

import com.galravan.mdlog.MDLog;

import core.framework.util.NetworkUtil;
import player.config.PlayInfo;
import app.video.api.MMLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * player stats
 */
final public class PlayerStats {
    public static boolean reportEnabled = true;
    public static PlayInfo geoInfo = null;
    /**
     * Starts false, so nothing is reported until it is set.
     */
    public static boolean enabled = false;

    /**
     * 添加地区、ip和运营商字段
     */
    public static synchronized void appendGeoInfo(JSONObject json) throws JSONException {
        // A null geoInfo leaves the JSON untouched.
        if (geoInfo != null) {
            json.put("city", geoInfo.url);
            json.put("ip", geoInfo.description);
            json.put("isp", geoInfo.coverUrl);
            json.put("province", geoInfo.title);
        }
    }

    public static boolean isHttpUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        // Comparison ignores case, and a null scheme gives false.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            return true;
        }
        return false;
    }

    public static void reportVodInit(Uri uri) {
        if (enabled && reportEnabled && isHttpUrl(uri)) {
            JSONObject payload = new JSONObject();
            try {
                payload.put("player_log_type", "vodPullInit");
                String url = uri.toString();
                payload.put("url", url);
                payload.put("videoType", url.substring(url.lastIndexOf(".") + 1));
                payload.put("cdn_domain", uri.getHost());

                payload.put("network_type", NetworkUtil.getNetworkType());
                payload.put("perfStatType", 9);

                appendGeoInfo(payload);
                MDLog.d("CosmosPlayer", payload.toString(), null);
            } catch (Exception e) {
                MDLog.printErrStackTrace("CosmosPlayer", e);
                return;
            }
            MMLogger.writeLog(payload.toString());
        }
    }

    public static synchronized void setGeoInfo(PlayInfo info) {
        geoInfo = info;
    }
}
