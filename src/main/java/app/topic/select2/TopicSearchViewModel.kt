/*
 * Loads pages for topic search: setLoading builds a TopicListQuery2 from the saved keyword, posts
 * a loading status and attaches a TopicSearchObserver, which stores the next keyword and posts the
 * results.
 */
package app.topic.select2

import app.graphql.TopicListQuery2
import e.n.c.cement.viewmodel.CementViewModel
import e.n.c.network.ApolloClientUtils
import common.thread.BackgroundExecutor
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.e.i_2
import e.b.a.h_2
import e.b.a.m_2

class TopicSearchViewModel : CementViewModel() {

    private var request: m_2<TopicListQuery2.Data>? = null
    var keyword: String? = null

    override fun setLoading(refresh: Boolean) {
        if (refresh) {
            // On refresh, the query is built from a null keyword instead of the last page's end
            // cursor.
            keyword = null
        }
        (request as i_2<TopicListQuery2.Data>?)?.a(); request = ApolloClientUtils.getInstance().apolloClient
                .a<TopicListQuery2.Data>(
                        TopicListQuery2.builder()
                                .apply { after = f_2.a(keyword) }
                                .build()
                )
                .a(a_2.a)

        // Posts 1 for a refresh or 4 for a later page before the observer is attached; the
        // observer then posts 2 or 3, or 5 or 6.
        if (refresh) {
            pages.postValue(1)
        } else {
            pages.postValue(4)
        }
        (request as i_2<TopicListQuery2.Data>?)?.a(h_2(TopicSearchObserver(this, refresh), BackgroundExecutor.executor()))
    }

    public override fun onCleared() {
        (request as i_2<TopicListQuery2.Data>?)?.a()
    }
}
