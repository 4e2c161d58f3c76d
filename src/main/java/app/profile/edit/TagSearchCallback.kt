/*
 * Turns tag search results into OlaaTag objects and replaces TagSearchViewModel.searchResults;
 * failures are ignored.
 */
package app.profile.edit

import app.graphql.SearchQuery
import app.net.error.ApiCallback
import com.zenrodor.framework.domain.OlaaTag

class TagSearchCallback(private val viewModel: TagSearchViewModel) : ApiCallback<SearchQuery.Data>() {
    override fun onSuccess(data: SearchQuery.Data) {
        val tagSearchResults = ArrayList<OlaaTag>()
        // With null nodes an empty list is still posted, which clears earlier results.
        data.search.nodes?.forEach { node ->
            val tag = node.entity as SearchQuery.AsTag
            tagSearchResults.add(OlaaTag(tag.id, tag.displayName))
        }
        viewModel.searchResults.setValue(tagSearchResults)
    }

    override fun onFailure(errorCode: Int, message: String?) {}
}
