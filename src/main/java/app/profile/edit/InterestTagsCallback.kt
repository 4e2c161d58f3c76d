/*
 * Converts recommended tags into OlaaTag objects for TagSearchViewModel.interestTags; failures are
 * ignored.
 */
package app.profile.edit

import app.graphql.RecommendTagsQuery
import app.net.error.ApiCallback
import com.zenrodor.framework.domain.OlaaTag

class InterestTagsCallback(private val viewModel: TagSearchViewModel) : ApiCallback<RecommendTagsQuery.Data>() {
    override fun onSuccess(data: RecommendTagsQuery.Data) {
        val interestTags = ArrayList<OlaaTag>()
        // When recommendedTags is null, interestTags is left unchanged rather than set to an empty
        // list.
        data.recommendedTags?.let { tags ->
            tags.forEach { tag ->
                interestTags.add(OlaaTag(tag.id, tag.displayName))
            }
            viewModel.interestTags.setValue(interestTags)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {}
}
