/*
 * Network-monitor startup hook: when PlayerStats.enabled is set, it clears the stored geo info
 * and, if a network is available, schedules IpInfoLoader to fill it again in the background.
 */
package app.player;

import core.framework.util.NetworkUtil;
import common.thread.BackgroundExecutor;
import app.video.player.network.NetworkMonitor;
import app.preload.stats.PlayerStats;

/**
 * 监听当前网络
 */
public final class PlayerStartup implements NetworkMonitor.Startable {

    public final void initialize() {
        if (!PlayerStats.enabled) {
            return;
        }

        boolean networkAvailable = NetworkUtil.isNetworkAvailable();

        PlayerStats.setGeoInfo(null);
        if (networkAvailable) {
            BackgroundExecutor.execute(2, new IpInfoLoader(this));
        }
    }
}
