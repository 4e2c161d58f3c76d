package app.feed.action

import android.os.Looper
import android.os.Process
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.VideoFeedItem
import app.log.ImLogger
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import app.util.LogHelper
import common.ui.UIUtils

/**
 * Decides, while the feed list scrolls, which visible video item is flagged for playback.
 */
class FeedVideoScrollHelper {

    /**
     * The item last flagged for playback. It is replaced when another item qualifies, but the code
     * here never sets it back to null.
     */
    @JvmField
    var currentVideo: VideoFeedItem? = null

    /**
     * Returns early if either visible position is outside the models. For example, -1 means
     * nothing is laid out.
     */
    fun updatePlayback(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: FeedAdapter, hasTopBar: Boolean = false
    ) {
        // 1. Get the positions of the first and last visible items
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Both positions have to lie within the models
        val models = adapter.models
        if (first < 0 || first >= models.size) return
        if (last < 0 || last >= models.size) return

        // ========================================
        // 2. Reset the current video once it has left the visible range
        // ========================================
        var currentVideoIsStillVisible = false


        if (first <= last) {
            for (i in first..last) {
                if (models[i] == currentVideo) {
                    currentVideoIsStillVisible = true
                }
            }
        }

        // The previous video keeps its place in currentVideo, but its flag is cleared and its row
        // is redrawn.
        if (!currentVideoIsStillVisible) {
            currentVideo?.videoMoment?.muted = false
            // Refresh the item of the previous video
            currentVideo?.let {
                adapter.notifyModelChanged(it)
            }
        }

        // ========================================
        // 3. In the visible range (from bottom to top), process each item
        // ========================================

        for (i in last downTo first) {
            // Goes bottom to top, so each qualifying item replaces the one below it. The topmost
            // qualifying item ends up as currentVideo.
            readItem(models[i], recyclerView, adapter, i, first, hasTopBar)
        }
    }

    private fun readItem(itemModel: ListItem<*>, recyclerView: RecyclerView, adapter: FeedAdapter, i: Int, first: Int, hasTopBar: Boolean) {
        if (itemModel !is VideoFeedItem) {
            return
        }
        val headersCount = if (recyclerView.adapter is FeedAdapter) {
            (recyclerView.adapter as FeedAdapter).headers.size
        } else {
            0
        }
        // The child index is the item's offset from the first visible position plus the header
        // count, which is counted only when the adapter is a FeedAdapter.
        val childAt = recyclerView.getChildAt(headersCount + i - first)
        var visibleRatio = 0f
        if (childAt != null) {
            val locationSubView = IntArray(2)
            childAt.getLocationOnScreen(locationSubView)

            // Recycler View Location
            val locationViewContainer = IntArray(2)
            recyclerView.getLocationOnScreen(locationViewContainer)

            val topBarHeight = if (hasTopBar) UIUtils.dp2px(60f) else 0
            // Only items starting above the bottom of the screen count
            val screenHeight = UIUtils.getScreenHeight()
            if (locationViewContainer[1] < screenHeight && locationSubView[1] < screenHeight && childAt.height > 0) {
                if (locationSubView[1] >= locationViewContainer[1]) {
                    // Item top inside the list: share of the item above the screen bottom, minus the top bar
                    visibleRatio = (screenHeight - locationSubView[1] - topBarHeight).toFloat() / childAt.height

                } else {
                    // Item scrolled partly above the list top: share of the item still below it
                    val visibleTopMargin =
                        childAt.height + locationSubView[1] - locationViewContainer[1]

                    val totalHeight = childAt.height

                    if (visibleTopMargin > 0) {
                        visibleRatio = visibleTopMargin.toFloat() / totalHeight
                    } else {
                        visibleRatio = 0F
                    }
                }
            }
        }

        // An item that is already flagged keeps its flag at a lower visible share
        var isShowShouldPlay = if (itemModel.videoMoment.muted) {
            // A ratio of 0.5 keeps an already flagged item flagged, but it does not flag a new
            // one.
            visibleRatio >= 0.4F
        } else {
            visibleRatio >= 0.6F
        }

        ("isShowShouldPlay play:" + isShowShouldPlay).let {
            // Logging failures are caught so they never stop the playback decision below.
            try {
                ImLogger.log(
                    "FeedVideoPlayScrollHelper",
                    "",
                    "",
                    0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    it
                )

            } catch (e: Exception) {
                LogHelper.logError(e, "logi:")
            }
        }

        if (isShowShouldPlay) {
            // With auto-play off, the item still becomes currentVideo, but its flag stays false.
            val autoPlayConfig = FeedVideoHelper.isAutoPlayEnabled
            itemModel.videoMoment.muted = autoPlayConfig
            if (itemModel != currentVideo) {
                currentVideo?.videoMoment?.muted = false
                // Refresh the item of the previous video
                currentVideo?.let {
                    adapter.notifyModelChanged(it)
                }
            }
            currentVideo = itemModel
        } else {
            itemModel.videoMoment.muted = false
        }
        // Every video item in the visible range is redrawn on each call, whether or not it is
        // flagged.
        adapter.notifyModelChanged(itemModel)
    }

    fun attachTo(recyclerView: RecyclerView, adapter: FeedAdapter, hasTopBar: Boolean) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            recyclerView.addOnScrollListener(
                ScrollReportListener(
                    this,
                    layoutManager,
                    adapter
                )
            )
        } else {
            // updatePlayback needs the first and last visible positions, which only
            // LinearLayoutManager provides.
            throw RuntimeException("this helper isn't support non LinearLayoutManager")
        }
    }

}
