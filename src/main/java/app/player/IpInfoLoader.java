/*
 * Background task that fetches the "ipInfo" stats endpoint, parses the JSON string under "data"
 * into a PlayInfo and hands it to PlayerStats.setGeoInfo. PlayerStartup schedules it after
 * clearing the geo info, and every failure is only logged, so a failed fetch leaves that cleared
 * state in place.
 */
package app.player;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import org.json.JSONObject;

import player.config.PlayInfo;
import app.preload.stats.PlayerStats;
import app.preload.stats.VodStatsReporter;

/**
 * 拉取Ip信息
 */
public final class IpInfoLoader implements Runnable {
    /**
     * The startup monitor argument is not kept.
     */
    public IpInfoLoader(PlayerStartup monitor) {
    }

    @Override
    public final void run() {
        try {
            VodStatsReporter statsReporter = new VodStatsReporter();
            String result = statsReporter.fetch("ipInfo", null);
            JSONObject jobj = new JSONObject(result);
            String newIpInfo = jobj.optString("data");
            MDLog.i("CosmosPlayer", "player ip info is : " + newIpInfo, null);

            if (!TextUtils.isEmpty(newIpInfo)) {
                PlayInfo sdkInfo = new PlayInfo();

                if (!TextUtils.isEmpty(newIpInfo)) {
                    try {
                        // If this inner string fails to parse, the error is logged and setGeoInfo
                        // still receives a PlayInfo with none of these four fields assigned.
                        JSONObject js = new JSONObject(newIpInfo);
                        // City, province, ISP and IP go into url, title, coverUrl and description
                        // respectively; a missing key becomes an empty string.
                        sdkInfo.url = js.optString("city", "");
                        sdkInfo.title = js.optString("province", "");
                        sdkInfo.coverUrl = js.optString("isp", "");
                        sdkInfo.description = js.optString("ip", "");
                    } catch (Exception ex) {
                        MDLog.printErrStackTrace("CosmosPlayer", ex);
                    }
                }

                PlayerStats.setGeoInfo(sdkInfo);
            }
        } catch (Exception ex) {
            MDLog.printErrStackTrace("CosmosPlayer", ex);
        }
    }
}
