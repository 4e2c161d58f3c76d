/*
 * Runnable that clears MediaPreloader's cache and logs any throwable instead of letting it escape.
 */
package app.player;

import com.galravan.mdlog.MDLog;

public final class ProxyStopTask implements Runnable {
    public ProxyStopTask(MediaPreloader mediaPreloader) {
    }

    @Override
    public final void run() {
        try {
            MediaPreloader.clearCache();
        } catch (Throwable error) {
            MDLog.printErrStackTrace("CosmosPlayer", error);
        }
    }
}
