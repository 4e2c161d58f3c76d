package app.preload.stats;

import android.net.Uri;

import com.galravan.mdlog.MDLog;

import app.player.MediaPreloader;
import app.player.PlayerManager;
import app.video.api.MMLogger;

import org.json.JSONObject;

/**
 * Runnable that writes a prepared JSON payload only the first time MediaPreloader.markCached
 * records the URI's path, so each path is reported at most once.
 */
final public class StatReportTask implements Runnable {
    public final Uri uri;
    public final JSONObject payload;

    public StatReportTask(Uri uri, JSONObject payload) {
        this.uri = uri;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Assumes PlayerManager.getCache returns a MediaPreloader; when markCached returns false,
        // for a repeat or an IO error, nothing is logged.
        if (((MediaPreloader) PlayerManager.getCache()).markCached(this.uri.getPath())) {
            MMLogger.writeLog(payload.toString());
            MDLog.d("CosmosPlayer", payload.toString(), null);
        }
    }
}
