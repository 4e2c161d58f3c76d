/*
 * Holds the paging state for the topic picker: loadTopics sends a TopicPublishListQuery for the
 * given topicIds after the saved keyword, and TopicSelectObserver writes back the next keyword,
 * the headers and selectedIds. onCleared empties that state, so a load after it adds both headers
 * again.
 */
package app.topic.select2

import app.graphql.TopicPublishListQuery
import app.topic.list.adapter.CancelTopicAdapter
import app.topic.list.adapter.TypeNameAdapter
import e.n.c.cement.viewmodel.CementViewModel
import e.n.c.network.ApolloClientUtils
import common.thread.BackgroundExecutor
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.e.i_2
import e.b.a.h_2
import e.b.a.k_2
import e.b.a.m_2

class TopicSelectViewModel : CementViewModel() {

    private var request: m_2<TopicPublishListQuery.Data>? = null
    private var subscription: k_2<TopicPublishListQuery.Data>? = null
    var keyword: String? = null

    var popularHeader: TypeNameAdapter? = null
    var recentHeader: CancelTopicAdapter? = null

    /**
     * Collects the id of every topic returned as recent; the observer only adds to it, and it is
     * emptied only in onCleared.
     */
    val selectedIds = HashSet<String>()

    public override fun onCleared() {
        selectedIds.clear()
        (request as i_2<TopicPublishListQuery.Data>?)?.a()
        (subscription as i_2<TopicPublishListQuery.Data>?)?.a()
        popularHeader = null
        recentHeader = null
    }

    override fun setLoading(refresh: Boolean) {

    }

    /**
     * 获取Topic列表,根据 topicIds
     */
    fun loadTopics(refresh: Boolean, topicIds: List<String>) {
        if (refresh) {
            keyword = null
        }

        // Posts 4 before the request whatever refresh is; the observer then posts 2 or 5 on
        // success and 3 on failure.
        pages.postValue(4)
        (request as i_2<TopicPublishListQuery.Data>?)?.a()
        request = ApolloClientUtils.getInstance().apolloClient
                .a<TopicPublishListQuery.Data>(
                        TopicPublishListQuery
                                .builder()
                                .before(f_2.a(null))
                                .setAfter(keyword)
                                .setTopicIds(topicIds)
                                .build()
                )
                .a(a_2.a)
        (request as i_2<TopicPublishListQuery.Data>?)?.a(h_2(TopicSelectObserver(this, topicIds, refresh), BackgroundExecutor.executor()))
    }
}
