/*
 * Stores each observed value on the given session item as chat event data, then posts a refresh
 * event on the default EventBus.
 */
package app.flash.header

import androidx.lifecycle.Observer
import app.chat.event.RefreshEvent as ChatDataUpdatedEvent
import app.chat.data.ChatEventData
import org.greenrobot.eventbus.EventBus

class FlashStateObserver<T>(val viewModel: FlashSessionItem) : Observer<T> {
    override fun onChanged(it: T) {
        viewModel.latestSession = it as ChatEventData
        EventBus.getDefault().post(ChatDataUpdatedEvent())
    }
}
