/*
 * Turns a feed query response into list rows and publishes them, with paging state, to the view
 * model that sent the request. onSuccess maps each edge to a cell according to its edge and node
 * types. It stores the end cursor in the view model for the next loadFeed call, and only after
 * that pushes a CementState built from that cursor. Both callbacks also write a status code into
 * pages, which differs between refresh and load-more. Both log through ImLogger and swallow any
 * logging exception, so a logging fault cannot stop the list update.
 */
package app.feed

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import app.graphql.FeedQuery
import app.feed.upload.FeedAnalytics
import app.feed.upload.createMomentAdapter
import app.feed.cell.BaseFeedItem
import app.feed.cell.FlashFeedItem
import app.feed.cell.TopicAllItem
import app.feed.cell.TopicFeedItem
import app.feed.cell.TopicFeedItem2
import app.feed.model.FlashCard
import app.nearby.ui.LocationPermissionItem
import app.recycler.items.ListItem
import app.analytics.AnalyticsTracker as FirebaseLog
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.log.ImLogger

class FeedQueryCallback(private val viewModel: FeedViewModel, private val refresh: Boolean) : ApiCallback<FeedQuery.Data>() {
    override fun onSuccess(data: FeedQuery.Data) {
        val sizeMessage = "FeedQuery size:${data.feed?.edges?.size}"
        try {
            ImLogger.error("FeedViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, sizeMessage)
        } catch (e: Exception) {
            println("loge:${e.message}")
        }
        val items = ArrayList<ListItem<*>>()
        // Edges that match none of the three cases are skipped, so unknown card types never reach
        // the list.
        data.feed?.edges?.forEach {
            when {
                // The edge type and the node type must both match. A moment edge whose node is
                // something else is dropped, and so is a moment whose moment fragment is null.
                it is FeedQuery.AsMomentFeedEdge && it.node is FeedQuery.AsMoment -> {
                    (it.node as FeedQuery.AsMoment).fragments.olaaMoment?.let { moment ->
                        createMomentAdapter(moment, it.distance, it.relation).apply {
                            cursor = "feed_explore"
                            items.add(this)
                        }
                    }
                }
                // The topics of one card become a single group row. An empty or null topic list
                // adds nothing.
                it is FeedQuery.AsTopicCardFeedEdge && it.node is FeedQuery.AsTopicCard -> {
                    val topicItems = ArrayList<ListItem<*>>()
                    (it.node as FeedQuery.AsTopicCard).topics?.forEachIndexed { idx, topic ->
                        val item = TopicFeedItem2(topic.fragments.momentTopic)
                        if (idx == 0) {
                            item.hasLeftMargin = true
                        }
                        topicItems.add(item)
                    }
                    if (topicItems.size > 0) {
                        // More than four topics also get a trailing TopicAllItem, so five topics
                        // give six children while exactly four give four. Only the first topic has
                        // the left margin set.
                        if (topicItems.size > 4) {
                            topicItems.add(TopicAllItem())
                        }
                        items.add(TopicFeedItem(topicItems))
                    }
                }
                it is FeedQuery.AsVallaRiaCardFeedEdge && it.node is FeedQuery.AsVallaRiaCard -> {
                    val flashCard = FlashCard.fromFlashCard(it.node as FeedQuery.AsVallaRiaCard)
                    items.add(FlashFeedItem(flashCard))
                }
            }
        }

        val remain = data.feed?.pageInfo?.hasNextPage!!

        val remainMessage = "loadData remain ${data.feed?.pageInfo?.hasNextPage!!}"
        try {
            ImLogger.debug("FeedViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, remainMessage)
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // This is written before the state below is built, because the has-more check reads it. A
        // null end cursor falls back to "0", the same value loadFeed uses for the first page.
        viewModel.cursor = data.feed?.pageInfo?.endCursor ?: "0"

        // More pages are reported only when the server says so and the cursor is real. For
        // example, hasNextPage true with a null endCursor gives cursor "0", and so no further
        // loading.
        viewModel.models.value = CementState(viewModel.page, viewModel.pageSize, refresh, remain && "0" != viewModel.cursor, items)
        if (refresh) {
            // Refreshing restarts the fifteen-minute window that isCacheExpired checks.
            viewModel.lastLoadTime = System.currentTimeMillis()
            // A refresh that returns real content clears hasMore. The empty-feed event fires when
            // there are no items, or when there is a single item that is neither a BaseFeedItem
            // nor a LocationPermissionItem while hasMore is still true. For example, zero items
            // log empty, and two rows of any type clear hasMore.
            if (items.isNotEmpty() && (items.size != 1 || items.first() is BaseFeedItem
                            || items.first() is LocationPermissionItem || !viewModel.hasMore)) {
                viewModel.hasMore = false
            } else {
                FeedAnalytics.logFeedEmpty()
            }
            // Successful refresh and load-more set the codes 2 and 5. The failure paths use 3 and
            // 6 for the same two cases.
            viewModel.pages.value = 2
        } else {
            viewModel.pages.value = 5
        }
    }

    /**
     * A failure leaves models untouched, so the rows already on screen stay in place.
     */
    override fun onFailure(errorCode: Int, message: String?) {
        val errorMessage = "FeedQuery errorCode: $errorCode message: $message"
        try {
            ImLogger.error("FeedViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, errorMessage)
        } catch (e: Exception) {
            println("loge:${e.message}")
        }
        if (refresh) {
            viewModel.pages.value = 3
        } else {
            viewModel.pages.value = 6
        }
        // The failure analytics event fires only for refreshes while hasMore is still true, that
        // is, before any refresh has returned content and cleared it.
        if (refresh && viewModel.hasMore) {
            val bundle = Bundle().apply {
                putString("page", "explore.moments")
                putString("action", "feed.empty")
                putString("status", "fail")
            }
            Log.d("FirebaseLog", "event:show params: $bundle")
            // The ?. call skips the event when the analytics instance is null, but the debug line
            // above is still written.
            FirebaseLog.firebaseAnalytics?.logEvent("show", bundle)
        }
    }

}
