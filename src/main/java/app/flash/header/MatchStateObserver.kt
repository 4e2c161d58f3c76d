/*
 * Copies the match state into the view model's chatStore and pushes that store to the adapter.
 */
package app.flash.header

import androidx.lifecycle.Observer
import app.vallaria.VallaRiaStateReviser
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class MatchStateObserver(
        private val activity: FlashSessionActivity
) : Observer<VallaRiaStateReviser.MatchState> {
    override fun onChanged(t: VallaRiaStateReviser.MatchState?) {
        activity.getViewModel()?.run {
            // Any state other than MATCHING, null included, sets matching to false.
            chatStore.matching = (t == VallaRiaStateReviser.MatchState.MATCHING)
            activity.getAdapter().updateItem(chatStore)
        }
    }
}
