/*
 * Holds process-wide feed video state in one singleton: a lazily loaded play setting, a preload
 * switch, and the URLs already queued for preloading. isAutoPlayEnabled reads the stored setting
 * once and keeps it until resetPlaySetting clears it. preloadUrl filters out repeat or unsuitable
 * URLs before logging them and handing them to the media preloader. resetVideoStates and
 * enableVideoReporting flip flags on every VideoFeedItem in the adapter and redraw the list;
 * enableVideoReporting then posts a ScrollReportRunnable so that playback is re-evaluated
 * afterwards.
 */
package app.feed.action

import android.os.Looper
import android.os.Process
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.VideoFeedItem
import app.log.ImLogger
import app.player.MediaPreloader
import app.player.PlayerManager
import prefs.user.UserPreferences
import app.recycler.items.FeedAdapter
import app.util.LogHelper
import core.framework.util.NetworkUtil

object FeedVideoHelper {

    private var preloadEnabled = true
    /**
     * -1 means the preference has not been read yet; any other value is the cached setting.
     */
    private var playSetting = -1
    /**
     * Only ever added to in this object, so it grows for the life of the process and lets each URL
     * pass preloadUrl once.
     */
    private var preloadedUrls: MutableList<String> = mutableListOf()

    // 0: only on Wi-Fi, 1: always
    val isAutoPlayEnabled: Boolean
        get() {
            // Loads the preference only on first read, defaulting to 0, and caches it; later
            // preference changes are ignored until resetPlaySetting runs.
            if (playSetting == -1) {
                playSetting = UserPreferences.getUserInt("key_play_setting", 0)
            }
            return when (playSetting) {
                1 -> true
                // The network is checked on every read, so moving between Wi-Fi and mobile data
                // changes the result without a reset.
                0 -> NetworkUtil.isWifi()
                else -> false
            }
        }


    fun preloadUrl(url: String) {

        // Stops early for an empty URL, when not on Wi-Fi, or when the URL is already cached or
        // already passed through here; a second call with the same URL returns at this check.
        if (url.isEmpty() || !NetworkUtil.isWifi()
            || (PlayerManager.getCache() as MediaPreloader).isCachedUrl(url)
            || preloadedUrls.contains(url)
        )
            return
        // The URL is recorded before logging, so a repeat call short-circuits even if the log call
        // throws.
        preloadedUrls.add(url)
        val message = "preload url:$url"
        // A logging failure is caught so that the preload task below is still added.
        try {
            ImLogger.log(
                "FeedVideoHelper", "", "", 0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            LogHelper.error(e, "logi:")
        }
        (PlayerManager.getCache() as MediaPreloader).addPreloadTask(url)

    }

    fun isPreloadEnabled(): Boolean = preloadEnabled

    fun resetPlaySetting() {
        // Makes the next isAutoPlayEnabled read reload the setting from preferences.
        playSetting = -1
    }

    fun setPreloadEnabled(enable: Boolean) {
        this.preloadEnabled = enable
    }

    fun resetVideoStates(adapter: FeedAdapter) {
        for (item in adapter.models) {
            if (item is VideoFeedItem) {
                item.videoMoment.apply {
                    muted = false
                    autoPlay = false
                }
            }
        }
        // Rebinds the whole list because any video item may have changed.
        adapter.notifyDataSetChanged()
    }

    fun enableVideoReporting(adapter: FeedAdapter, recycleView: RecyclerView, reporter: FeedVideoScrollHelper? ) {
        for (item in adapter.models) {
            if (item is VideoFeedItem) {
                item.videoMoment.autoPlay = true
            }
        }
        adapter.notifyDataSetChanged()
        // Posting queues the evaluation for later on the UI thread, so it runs after the rebind
        // requested above instead of against the old views.
        recycleView.post(ScrollReportRunnable(recycleView, reporter, adapter))
    }
}
