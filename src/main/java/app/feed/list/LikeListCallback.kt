/*
 * Turns the liked-moments response into list items and pushes them to LikeFeedViewModel as a
 * CementState, advancing its cursor and setting pages to 2 or 5 on success and 3 or 6 on failure,
 * depending on whether the load was a refresh. A refresh also stamps lastLoadTime and may send the
 * like.empty analytics event.
 */
package app.feed.list

import app.account.AccountManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import app.graphql.LikeListByTypeQuery as GetLikeListByTypeQuery
import app.feed.upload.createMomentAdapter
import com.galravan.mdlog.MDLog
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import app.log.ImLogger

class LikeListCallback(val viewModel: LikeFeedViewModel, val refresh: Boolean) : ApiCallback<GetLikeListByTypeQuery.Data>() {
    override fun onFailure(errorCode: Int, message: String?) {
        loge("GetLikeListByTypeQuery errorCode: $errorCode message: $message")
        if (refresh) viewModel.pages.value = 3 else viewModel.pages.value = 6

        // Sent only while viewModel.hasMore is still true, that is, before any refresh has
        // returned items.
        if (viewModel.hasMore) {
            val params = Bundle().apply {
                putString("page", "me.profile")
                putString("action", "like.empty")
            }
            MDLog.e("FirebaseLog", "event:show params: $params", null)
            AnalyticsTracker.analytics?.logEvent("show", params)
        }
    }

    override fun onSuccess(data: GetLikeListByTypeQuery.Data) {
        loge("GetLikeListByTypeQuery size:" + data.likedPost?.edges?.size)

        val cells = mutableListOf<ListItem<*>>()
        // Edges that are not AsMomentActionEdge, nodes that are not AsMoment and null moment
        // fragments are dropped, so cells can be shorter than edges.
        data.likedPost?.edges?.forEach {
            if (it is GetLikeListByTypeQuery.AsMomentActionEdge) {
                val node = it.node
                if (node is GetLikeListByTypeQuery.AsMoment) {
                    node.fragments.moment?.let { moment ->
                        val feedItem = createMomentAdapter(moment, it.distance, it.relation)
                        // A fixed tag on the item, unrelated to the paging cursor kept in the view
                        // model.
                        feedItem.cursor = "feed_like"

                        // Falls back to an empty string when no user id is available.
                        feedItem.footer.subtitle = AccountManager.getInstance().userId ?: ""

                        cells.add(feedItem)
                    }
                }
            }
        }

        val hasMore = data.likedPost?.pageInfo?.hasNextPage ?: false
        logd("loadData remain ${data.likedPost?.pageInfo?.hasNextPage}")

        // the cursor is updated first; "0" means there is no next page to load
        viewModel.cursor = data.likedPost?.pageInfo?.endCursor ?: "0"
        // Example: hasNextPage true with a null endCursor stores "0", so the state reports no
        // further page.
        viewModel.models.value = CementState(viewModel.page, viewModel.pageSize, refresh, hasMore && "0" != viewModel.cursor, cells)
        if (refresh) {
            viewModel.lastLoadTime = System.currentTimeMillis()

            if (cells.isEmpty() && viewModel.hasMore) {
                val params = Bundle().apply {
                    putString("page", "me.profile")
                    putString("action", "like.empty")
                }
                MDLog.e("FirebaseLog", "event:show params: $params", null)
                AnalyticsTracker.analytics?.logEvent("show", params)
            }

            // Cleared only after the empty check above, so the first refresh that yields items
            // stops all later like.empty events.
            if (cells.isNotEmpty()) viewModel.hasMore = false
            viewModel.pages.value = 2
        } else viewModel.pages.value = 5
    }

    // Error log tagged with the process and thread ids
    private fun loge(message: String) {
        // An Exception thrown by ImLogger is caught and printed, so logging cannot abort onSuccess
        // or onFailure.
        try {
            ImLogger.error("LikeFeedListViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("loge:${e.message}")
        }
    }

    // Debug log tagged with the process and thread ids
    private fun logd(message: String) {
        // Same catch-and-print fallback as loge.
        try {
            ImLogger.debug("LikeFeedListViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
    }
}
