package app.flash.header

import androidx.lifecycle.Observer
import app.graphql.event.ChatDataUpdatedEvent
import app.graphql.model.ChatEventData
import org.greenrobot.eventbus.EventBus

class FlashStateObserver<T>(val viewModel: FlashSessionItem) : Observer<T> {
    override fun onChanged(it: T) {
        // Throws ClassCastException unless T is ChatEventData. The session is stored before
        // posting, so subscribers read the new value.
        viewModel.latestSession = it as ChatEventData
        EventBus.getDefault().post(ChatDataUpdatedEvent())
    }
}
