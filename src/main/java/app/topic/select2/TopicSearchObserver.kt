/*
 * Turns a TopicListQuery2 result into one page for TopicSearchViewModel: each edge becomes a
 * TopicListAdapter, the end cursor is stored as the view model's keyword for the next request, and
 * a CementState and a page status are posted. Refresh loads post 2 on success and 3 on failure;
 * later pages post 5 and 6.
 */
package app.topic.select2

import app.graphql.TopicListQuery2
import app.topic.list.adapter.TopicListAdapter
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.recycler.items.ListItem

internal class TopicSearchObserver(private val viewModel: TopicSearchViewModel, private val refresh: Boolean) : ApiCallback<TopicListQuery2.Data>() {
    override fun onSuccess(data: TopicListQuery2.Data) {
        val list: MutableList<ListItem<*>> = ArrayList()
        data.topicList?.edges?.forEach {
            list.add(TopicListAdapter(topic = it.node.fragments.momentTopic))
        }
        var hasNext = data.topicList?.pageInfo?.hasNextPage ?: false
        viewModel.keyword = data.topicList?.pageInfo?.endCursor
        // No cursor means no next page: hasNextPage true with a null endCursor gives false, and a
        // missing pageInfo also gives false.
        hasNext = viewModel.keyword != null && hasNext
        viewModel.models.postValue(CementState(viewModel.page, viewModel.pageSize, refresh, hasNext, list))
        if (refresh) {
            viewModel.pages.postValue(2)
        } else {
            viewModel.pages.postValue(5)
        }
    }

    override fun onFailure(code: Int, message: String?) {
        if (refresh) {
            viewModel.pages.postValue(3)
        } else {
            viewModel.pages.postValue(6)
        }
    }
}
