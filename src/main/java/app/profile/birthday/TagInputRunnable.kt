/*
 * Runnable that acts on typed tag text. Non-blank text shows search results for it and starts a
 * tag search; blank text clears the search.
 */
package app.profile.birthday

import android.text.Editable
import com.zenrodor.colombo.user.view.EditTagActivity

class TagInputRunnable(var owner:EditTagTextWatcher, private val text: Editable?) : Runnable {

    override fun run() {
        val query = text.toString()
        if (query.isNotBlank()) {
            owner.activity.showSearchResultsFor(query, null)
            owner.activity.viewModel.searchTags(text.toString())
        } else {
            owner.activity.clearSearch()
        }
    }
}
