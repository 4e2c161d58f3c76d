/*
 * Drives tag picking. searchTags runs a tag search whose results TagSearchCallback writes to
 * searchResults, loadInterests fetches recommended tags into interestTags through
 * InterestTagsCallback, and toDisplayStrings formats tags for display.
 */
package app.profile.edit

import e.n.c.cement.viewmodel.BaseViewModel
import app.data.model.PlaceTagType
import app.graphql.RecommendTagsQuery
import app.graphql.SearchQuery
import e.n.c.network.ApolloClientUtils
import androidx.lifecycle.MutableLiveData
import com.zenrodor.framework.domain.OlaaTag
import e.b.a.h_2
import e.b.a.m_2
import common.thread.BackgroundExecutor

class TagSearchViewModel : BaseViewModel() {
    val searchResults = MutableLiveData<List<OlaaTag>>()
    val interestTags = MutableLiveData<List<OlaaTag>>()

    /**
     * Holds the latest search call. The next searchTags calls a() on it before replacing it.
     */
    private var searchCall: m_2<SearchQuery.Data>? = null

    fun searchTags(key: String) {
        if (searchCall != null) {
            searchCall!!.a()
        }
        val searchQuery = SearchQuery.builder().searchType(PlaceTagType.TAG).query(key).build()
        searchCall = ApolloClientUtils.getInstance().apolloClient.a(searchQuery)
        searchCall!!.a(h_2(TagSearchCallback(this), BackgroundExecutor.getHandler()))
    }

    fun loadInterests() {
        val query = RecommendTagsQuery()
        ApolloClientUtils.getInstance().apolloClient.a<RecommendTagsQuery.Data>(query).a(h_2(InterestTagsCallback(this), BackgroundExecutor.getHandler()))
    }

    /**
     * Appends a space and U+00D7 to each display name, so Music becomes "Music ×"; an empty list
     * gives an empty list.
     */
    fun toDisplayStrings(tags: List<OlaaTag>) : List<String> {
        val result = ArrayList<String>()
        tags.forEach { tag ->
            result.add("${tag.displayName} \u00d7")
        }
        return result
    }
}
