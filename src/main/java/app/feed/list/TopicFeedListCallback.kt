/*
 * Turns one page of a topic's post list into moment items for FeedViewModel and sets its page
 * state. onSuccess builds the items, works out the next offset and whether more pages exist, and
 * publishes a CementState. On a refresh it may also log an empty-feed analytics event and records
 * lastLoadTime. onFailure logs and sets the first-page or load-more failure state. In this file
 * viewModel.hasMore only gates the empty-feed event, and the first refresh that returns items
 * clears it.
 */
package app.feed.list

import android.os.Bundle
import android.os.Looper
import app.graphql.GetListByTopicQuery
import app.feed.upload.createMomentAdapter
import com.galravan.mdlog.MDLog
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.log.ImLogger
import app.util.LogHelper
import app.util.StringUtils
import app.recycler.items.ListItem

class TopicFeedListCallback(private val viewModel: FeedViewModel, private val refresh: Boolean) : ApiCallback<GetListByTopicQuery.Data>() {
    override fun onSuccess(data: GetListByTopicQuery.Data) {
        val sizeMessage = "mGetListByTopicQuery size:" + data.topicDetail?.postList?.edges?.size
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, sizeMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }

        val adapters: MutableList<ListItem<*>> = java.util.ArrayList()
        if (data.topicDetail?.postList?.edges != null) {
            for (edge in data.topicDetail!!.postList!!.edges) {
                // Only moment feed edges with a moment node and a moment fragment become items;
                // other edges are dropped.
                if (edge is GetListByTopicQuery.AsMomentFeedEdge) {
                    if (edge.node is GetListByTopicQuery.AsMoment) {
                        (edge.node as GetListByTopicQuery.AsMoment).fragments.moment?.let {
                            val momentAdapter = createMomentAdapter(it, edge.distance, edge.relation)
                            // Each item is tagged as topic_feed, and its footer carries the view
                            // model's nextCursor and extraParams.
                            momentAdapter.cursor = "topic_feed"
                            momentAdapter.footer.title = viewModel.nextCursor
                            momentAdapter.footer.subtitle = viewModel.extraParams
                            adapters.add(momentAdapter)
                        }
                    }
                }
            }
        }

        // Missing page info means no next page.
        var hasMore = data.topicDetail?.postList?.pageInfo?.hasNextPage ?: false
        val remainMessage = "loadData remain " + data.topicDetail?.postList?.pageInfo?.hasNextPage
        try {
            ImLogger.d("TopicFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, remainMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("logd:"))
        }

        // A missing end cursor becomes "0", which also forces hasMore false. For example,
        // hasNextPage true with no endCursor ends paging.
        val cursor = data.topicDetail?.postList?.pageInfo?.endCursor
                ?: "0"
        viewModel.offset = cursor
        if ("0" == viewModel.offset) {
            hasMore = false
        }
        // The refresh flag lets the list replace its items on a first page and append them
        // otherwise.
        viewModel.models.value = CementState(viewModel.page, viewModel.pageSize, refresh, hasMore, adapters)
        if (refresh) {
            // An empty refresh logs the topic.detail empty event while viewModel.hasMore is set,
            // adding tpc_name only when topicSource has a non-empty name.
            if(adapters.isEmpty() && viewModel.hasMore) {
                val topicItem = viewModel.topicSource
                val bundle = Bundle()
                bundle.putString("page", "topic.detail")
                bundle.putString("action", "feed.empty")
                val topicName = topicItem?.name
                if (!StringUtils.isEmpty(topicName)) {
                    bundle.putString("tpc_name", topicName)
                }
                MDLog.e("FirebaseLog", "event:show params: $bundle", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
            }
            // After a refresh that returns items, the empty event stops firing, both here and in
            // onFailure.
            if(adapters.isNotEmpty()) {
                viewModel.hasMore = false
            }

            // lastLoadTime is updated only by successful refreshes.
            viewModel.lastLoadTime = System.currentTimeMillis()
            //第一页的话，显示列表
            viewModel.pages.setValue(2)
        } else {
            //第二页的话，显示列表
            viewModel.pages.setValue(5)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val errorMessage = "mGetListByTopicQuery errorCode: $errorCode message: $message"
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, errorMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }
        if (refresh) {
            //第一页加载失败
            viewModel.pages.setValue(3)
        } else {
            //加载更多失败
            viewModel.pages.setValue(6)
        }
        // Any failure, first page or load more, is reported as an empty topic feed while the flag
        // is set, and the flag stays set.
        if(viewModel.hasMore) {
            val topicItem = viewModel.topicSource
            val bundle = Bundle()
            bundle.putString("page", "topic.detail")
            bundle.putString("action", "feed.empty")
            val topicName = topicItem?.name
            if (!StringUtils.isEmpty(topicName)) {
                bundle.putString("tpc_name", topicName)
            }
            MDLog.e("FirebaseLog", "event:show params: $bundle", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
        }
    }
}
