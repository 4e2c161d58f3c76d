/*
 * Singleton function that ignores its entity and string arguments.
 */
package app.feed.image

import app.feed.upload.FeedPublishModel.PublishEntity

/**
 * Publish-state filter that never matches.
 */
internal object FilterFalseFunction : (PublishEntity?, String?) -> Boolean {
    override operator fun invoke(
        entity: PublishEntity?,
        s: String?,
    ): Boolean = false
}
