/*
 * Turns a bridge Moment into a FeedMoment subclass chosen by its momentType, fills it through
 * FeedMoment.fillFromMoment, and wraps the result in the matching list cell type.
 */
package app.feed.upload

import app.bridge.Moment
import app.data.model.RelationState
import app.data.model.VideoType
import app.feed.cell.BaseFeedItem
import app.feed.cell.ImageFeedItem
import app.feed.cell.UnknownFeedItem
import app.feed.cell.VideoFeedItem
import app.feed.model.FeedMoment
import app.feed.model.ImageMoment
import app.feed.model.VideoMoment

fun createMoment(
    moment: Moment,
    distance: Double?,
    relationState: RelationState?
): FeedMoment {
    // VIDEO gives a VideoMoment, COMMON gives an ImageMoment, and any other type, including null,
    // gives a plain FeedMoment.
    val feed =  when (moment.momentType) {
        VideoType.VIDEO -> VideoMoment()
        VideoType.COMMON -> ImageMoment()
        else -> FeedMoment()
    }

    // Filling happens after the concrete type is chosen, so every subclass is populated by the
    // same shared routine.
    FeedMoment.fillFromMoment(feed, moment, distance, relationState)
    return feed
}

fun createMomentAdapter(
    moment: Moment,
    distance: Double?,
    relationState: RelationState?
): BaseFeedItem {
    val feed = createMoment(moment, distance, relationState)

    // The cell is picked by the runtime type created above. A plain FeedMoment matches neither
    // check and ends up in UnknownFeedItem.
    return when (feed) {
        is ImageMoment -> {
           ImageFeedItem(feed)
        }

        is VideoMoment -> {
            VideoFeedItem(feed)
        }

        else -> {
            UnknownFeedItem(feed)
        }
    }
}
