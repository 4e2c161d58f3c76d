package app.feed.event

/**
 * Posted when a like on a feed changed; feedId names the row it concerns.
 */
class FeedLikeEvent(val feedId: String)
