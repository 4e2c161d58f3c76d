/*
 * Whenever the observed value changes, this rebuilds the owning fragment's empty-state item, picks
 * its text by the user's gender, and then gives it to the adapter and refreshes the list.
 */
package app.engagement.list

import androidx.lifecycle.Observer
import app.chat.item.EmptyStateModel
import c.AppContext
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class EmptyFeedObserver<T>(private val owner: MyFeedListFragment) : Observer<T> {


    override fun onChanged(t: T) {
        val user = t as User?
        val emptyText = if (user != null && user.isMale) {
            AppContext.getContext().getString(R.string.he_feed_empty)
        } else {
            AppContext.getContext().getString(R.string.she_feed_empty)
        }
        owner.publishState = EmptyStateModel(emptyText)
        owner.publishState?.run {
            iconRes = R.drawable.ic_my_feed_list_empty
        }
        owner.adapter.setEmptyItem(owner.publishState)
        owner.adapter.refresh()
    }
}
