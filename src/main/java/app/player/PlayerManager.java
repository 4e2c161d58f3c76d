/*
 * Static entry point: init wires the application context into the toast and SDK globals, applies
 * the stored player config, installs a network monitor and schedules a background refresh of the
 * config. It also hands out new VodPlayer instances and a lazily created shared MediaPreloader.
 */
package app.player;

import android.content.Context;

import com.galravan.mdlog.MDLog;

import app.video.api.PrefsStore;
import app.video.api.SdkConfig;
import c.AppContext;
import common.thread.BackgroundExecutor;
import app.toast.ToastShower;
import player.config.PlayerConfig;
import app.video.player.network.NetworkMonitor;
import app.preload.stats.PlayerStats;

public class PlayerManager {

    public static int bufferSize = 1024;
    public static String primaryUrl;
    public static String fallbackUrl;

    public static boolean enabled;

    public static NetworkMonitor networkMonitor;

    public static PlayerConfig playerConfig = new PlayerConfig();

    /**
     * The MediaPreloader is built on the first getCache call, when this holder class is
     * initialised.
     */
    static final class CacheHolder {
        public static PlayerFlags instance = new MediaPreloader();
    }

    public static PlayerFlags getCache() {
        return CacheHolder.instance;
    }

    public static PlayerEvents createPlayer() {
        return new VodPlayer();
    }

    public static void init(Context c, String key) {
        ToastShower.appContext = c;
        AppContext.context = c;
        SdkConfig.appId = key;
        SdkConfig.sdkVersion = "2.2.6_international_02251";
        SdkConfig.sdkBuild = 4014;

        String localConfig = PrefsStore.prefs.getString("player_config", "");
        MDLog.i("CosmosPlayer", "player_config is : " + localConfig, null);
        playerConfig.parseConfig(localConfig);
        PlayerStats.reportEnabled = playerConfig.logEnabled == 1;

        // Created only once, so a repeated init keeps the first context's monitor and its
        // PlayerStartup.
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(c);
            networkMonitor.startable = new PlayerStartup();
        }

        // The locally read config is passed along so the loader can skip an unchanged download.
        BackgroundExecutor.execute(2, new PlayerConfigLoader(localConfig));
    }

    /**
     * 设置开关
     */
    public static void setEnabled(boolean b) {
        // PlayerStartup.initialize checks this flag before clearing and refetching IP info.
        PlayerStats.enabled = b;
    }
}
