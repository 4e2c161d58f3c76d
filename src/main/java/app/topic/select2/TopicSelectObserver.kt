/*
 * Builds the topic picker list from a TopicPublishListQuery result and posts it to
 * TopicSelectViewModel. The rows come in this order: a CancelTopicAdapter header, recent topics
 * looked up by the caller's topicIds, then popular topics from the list edges under their own
 * header. The end cursor becomes the view model's keyword, and each recent topic's id goes into
 * selectedIds.
 */
package app.topic.select2

import android.os.Looper
import android.os.Process
import android.util.Log
import app.graphql.TopicPublishListQuery
import app.topic.list.adapter.CancelTopicAdapter
import app.topic.list.adapter.CompositeTopicAdapter
import app.topic.list.adapter.TypeNameAdapter
import common.ui.UIUtils
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import app.log.ImLogger
import sg.olaa.chat.R

internal class TopicSelectObserver(
        private val viewModel: TopicSelectViewModel,
        private val topicIds: List<String>,
        private val refresh: Boolean
) : ApiCallback<TopicPublishListQuery.Data>() {
    override fun onSuccess(data: TopicPublishListQuery.Data) {
        val list: MutableList<ListItem<*>> = ArrayList()

        // recentHeader is set on the first successful load and reset only by onCleared, so later
        // pages and refreshes don't add the header again.
        if (viewModel.recentHeader == null) {
            viewModel.recentHeader = CancelTopicAdapter()
            list.add(viewModel.recentHeader!!)
        }

        data.topicDetails?.let {
            if (it.isNotEmpty()) {
                list.add(TypeNameAdapter(UIUtils.getString(R.string.topic_select_recently_desc)))
            }

            // Details are keyed by id, so the rows below follow topicIds order rather than
            // response order; a repeated id keeps its last detail.
            val hashMap = HashMap<String, CompositeTopicAdapter>()
            it.forEach {
                val momentTopic = it.fragments.momentTopic
                val imgUrl = if (momentTopic.album?.isNotEmpty() == true) {
                    momentTopic.album?.get(0)?.mediumUrl
                } else {
                    null
                }

                viewModel.selectedIds.add(momentTopic.id)
                hashMap[momentTopic.id] = CompositeTopicAdapter(momentTopic.id, imgUrl, momentTopic.name, momentTopic.viewedCount, true)
            }

            // Only the first three topicIds are checked, and an id with no detail still uses a
            // slot: for [a, b, c, d] with details for b and d, only b is shown.
            var i = 0
            topicIds.forEach { id ->
                if (i > 2) {
                    return@forEach
                }
                hashMap[id]?.let { list.add(it) }
                ++i
            }
        }

        data.topicList?.edges?.forEach {
            val momentTopic = it.node.fragments.momentTopic

            // The header is added just before the first popular row, so a page with no edges adds
            // no header.
            if (viewModel.popularHeader == null) {
                viewModel.popularHeader = TypeNameAdapter(UIUtils.getString(R.string.topic_select_popular_desc))
                list.add(viewModel.popularHeader!!)
            }

            val imgUrl = if (momentTopic.album?.isNotEmpty() == true) {
                momentTopic.album?.get(0)?.mediumUrl
            } else {
                null
            }
            list.add(CompositeTopicAdapter(momentTopic.id, imgUrl, momentTopic.name, momentTopic.viewedCount, false))
        }

        var hasNext = data.topicList?.pageInfo?.hasNextPage
        viewModel.keyword = data.topicList?.pageInfo?.endCursor
        // hasNext stays null when topicList or pageInfo is missing, which posts a null model; a
        // null endCursor makes it false.
        hasNext = if (viewModel.keyword == null) false else hasNext
        val model = if (hasNext != null) {
            CementState(viewModel.page, viewModel.pageSize, refresh, hasNext, list)
        } else {
            null
        }

        viewModel.models.postValue(model)

        if (refresh) {
            viewModel.pages.postValue(2)
        } else {
            viewModel.pages.postValue(5)
        }
    }

    override fun onFailure(code: Int, message: String?) {
        val log = "onFailure code $code,message:$message"
        // The logger call is wrapped so that an exception inside it only goes to Logcat, and
        // status 3 is still posted.
        try {
            ImLogger.e("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            Log.e("ImLogger", "loge:${e.message}")
        }
        viewModel.pages.postValue(3)
    }
}
