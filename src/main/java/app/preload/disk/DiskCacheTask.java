/*
 * Callable that maintains a DiskCache while holding the cache's monitor: it trims the cache to
 * size and, when shouldRebuild says so, rewrites the journal and resets its counter.
 */
package app.preload.disk;

import java.util.concurrent.Callable;

/**
 * 磁盘缓存任务
 */
public final class DiskCacheTask implements Callable {
    public final DiskCache diskCache;

    public DiskCacheTask(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    public final Void maintainCache() {
        synchronized (this.diskCache) {
            // A null journal ends the task without trimming.
            if (DiskCache.getJournal(this.diskCache) == null) {
                return null;
            }
            DiskCache.trimToSize(this.diskCache);
            if (DiskCache.shouldRebuild(this.diskCache)) {
                DiskCache.rebuildJournal(this.diskCache);
                // The counter is reset only right after a rebuild.
                DiskCache.resetCounter(this.diskCache);
            }
            return null;
        }
    }

    @Override
    public final Object call() {
        maintainCache();
        return null;
    }
}
