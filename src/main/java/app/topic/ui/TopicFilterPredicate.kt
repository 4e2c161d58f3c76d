/*
 * Filter for publish entities that accepts every entity, whatever its source.
 */
package app.topic.ui

import app.feed.upload.FeedPublishModel

object TopicFilterPredicate : (FeedPublishModel.PublishEntity?, String?) -> Boolean {
    override fun invoke(entity: FeedPublishModel.PublishEntity?, from: String?): Boolean = true

}
