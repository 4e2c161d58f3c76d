/*
 * Marks the publish model idle whenever a change arrives while publishState holds null; other
 * updates leave idle alone.
 */
package app.feed.upload

import androidx.lifecycle.Observer
import app.feed.upload.FeedPublishModel.PublishEntity

internal object PublishStateObserver : Observer<PublishEntity> {
    override fun onChanged(t: PublishEntity?) {
        if (FeedPublishModel.publishState.value == null) {
            FeedPublishModel.idle = true
        }
    }
}
