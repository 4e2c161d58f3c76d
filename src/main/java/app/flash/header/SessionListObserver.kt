/*
 * Copies each emitted portrait list, null included, into the view model's chatStore and refreshes
 * that item in the adapter. Nothing happens while the view model is null.
 */
package app.flash.header

import androidx.lifecycle.Observer
import app.vallaria.VallaRiaStateReviser.VallaRiaElement as ChatEventData
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionListObserver(
        private val activity: FlashSessionActivity
) : Observer<MutableList<ChatEventData>> {
    override fun onChanged(t: MutableList<ChatEventData>?) {
        activity.getViewModel()?.run {
            chatStore.portraits = t
            activity.getAdapter().updateItem(chatStore)
        }
    }
}
