/*
 * Runnable that looks up a URI's cache state in the shared MediaPreloader, logs it and records it
 * in the player's cacheMap; a null URI does nothing.
 */
package app.player;

import android.net.Uri;

import com.galravan.mdlog.MDLog;

public final class CacheCheckTask implements Runnable {
    public final VodPlayer player;
    public final Uri uri;

    public CacheCheckTask(VodPlayer player, Uri uri) {
        this.player = player;
        this.uri = uri;
    }

    /**
     * 缓存检查
     */
    @Override
    public final void run() {
        if (this.uri != null) {
            int isCached = ((MediaPreloader) PlayerManager.getCache()).getCacheState(this.uri);
            MDLog.d("CosmosPlayer", String.format("isCached:%d, uri:%s", isCached, this.uri.getPath()), null);
            // Keyed by path alone, so URIs differing only in host or query overwrite each other's
            // entry.
            this.player.cacheMap.put(this.uri.getPath(), isCached);
        }
    }

}
