/*
 * Holds player and proxy tuning values with defaults, which parseConfig overwrites from the
 * optional "player" and "proxy" objects of a JSON string; a key that is absent or not convertible
 * to an int leaves its field as it was.
 */
package player.config;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import org.json.JSONObject;

public final class PlayerConfig {
    public int preloadTimeMs = 2000;
    public int preloadSize = 300;

    /* ---- proxy ----------------------------------------------------------- */
    public int proxyThreadNumber = 4;
    public int preloadThreadNumber = 5;

    /* ---- player ---------------------------------------------------------- */
    public int mediaCodec = 1;
    public int cacheDurationEnabled = 0;
    public int logEnabled = 1;

    public final void parseConfig(String json) {
        // Null or empty input returns before parsing and leaves every field unchanged.
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject jObj = new JSONObject(json);
            // player section
            if (jObj.has("player")) {
                JSONObject pObj = jObj.getJSONObject("player");
                mediaCodec = pObj.optInt("mediacodec", mediaCodec);
                cacheDurationEnabled = pObj.optInt("enablecacheduration", cacheDurationEnabled);
                logEnabled = pObj.optInt("isLog", logEnabled);
            }
            // proxy section
            if (jObj.has("proxy")) {
                // For {"proxy":{"preload_size":500}}, preloadSize becomes 500 while preloadTimeMs
                // stays 2000; keys are case sensitive, so "preloadTimeMs" must match exactly.
                JSONObject p = jObj.getJSONObject("proxy");
                preloadSize = p.optInt("preload_size", preloadSize);
                preloadTimeMs = p.optInt("preloadTimeMs", preloadTimeMs);
                proxyThreadNumber = p.optInt("proxythreadnumber", proxyThreadNumber);
                preloadThreadNumber = p.optInt("preloadthreadnumber", preloadThreadNumber);
            }
        } catch (Exception e) {
            // Malformed JSON, or a section that is not an object, is logged and swallowed; fields
            // assigned before the failure keep their new values.
            MDLog.printErrStackTrace("CosmosPlayer", e);
        }
    }
}
