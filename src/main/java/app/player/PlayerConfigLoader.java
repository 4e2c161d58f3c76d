/*
 * Runnable that fetches the "playerConfig" endpoint and, when the returned config string differs
 * from the one read at init, parses it into PlayerManager.playerConfig, updates the stats
 * reporting switch and saves it under "player_config".
 */
package app.player;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

import app.video.api.PrefsStore;
import app.preload.stats.PlayerStats;
import app.preload.stats.VodStatsReporter;

/**
 * 加载播放器配置
 */
public final class PlayerConfigLoader implements Runnable {
    public final String localConfig;

    public PlayerConfigLoader(String localConfig) {
        this.localConfig = localConfig;
    }


    @Override
    public final void run() {
        try {
            VodStatsReporter statsReporter = new VodStatsReporter();
            String result = statsReporter.fetch("playerConfig", new HashMap<>(3));
            MDLog.i("Cosmos-API", "getConfig result: %s", result);
            JSONObject jobj = new JSONObject(result);
            // getJSONObject throws if "data" is absent; the outer catch logs it and the current
            // config stays in place.
            String newConfig = jobj.getJSONObject("data").optString("config");
            MDLog.i("CosmosPlayer", "player_config is : " + newConfig, null);
            // The comparison is against the string read at init; an equal string skips parsing and
            // saving.
            if (!TextUtils.equals(localConfig, newConfig)) {
                PlayerManager.playerConfig.parseConfig(newConfig);
                PlayerStats.reportEnabled = PlayerManager.playerConfig.logEnabled == 1;
                PrefsStore.saveString("player_config", newConfig);
            }
        } catch (Exception ex) {
            MDLog.printErrStackTrace("CosmosPlayer", ex);
        }
    }
}
