/*
 * Registered by publishVideo; marks the model idle when a change arrives while publishState holds
 * null, and otherwise does nothing.
 */
package app.feed.upload

import androidx.lifecycle.Observer
import app.feed.upload.FeedPublishModel.PublishEntity

internal object PublishStateWatcher : Observer<PublishEntity> {
    override fun onChanged(t: PublishEntity?) {
        if (FeedPublishModel.publishState.value == null) {
            FeedPublishModel.idle = true
        }
    }
}
