/*
 * Process-wide in-memory store of feeds keyed by moment id, plus a map of like flags keyed by id.
 */
package app.feed.like2

import app.util.StringUtils
import app.feed.model.FeedMoment

object FeedCache {
    private var feedCache: MutableMap<String, FeedMoment> = mutableMapOf()
    private var likeStates: MutableMap<String, Boolean> = mutableMapOf()

    @JvmStatic
    fun cacheFeed(feed: FeedMoment) {
        // Feeds with an empty moment id are not stored, and a later feed with the same id replaces
        // the earlier one.
        if (StringUtils.isEmpty(feed.momentId)) return
        feed.momentId?.let {
            feedCache[it] = feed
        }
    }

    @JvmStatic
    fun setLiked(id: String?, isLiked: Boolean) {
        if (StringUtils.isEmpty(id)) return
        id?.let {
            likeStates[it] = isLiked
        }
    }

    @JvmStatic
    fun getFeed(momentId: String): FeedMoment? {
        return feedCache[momentId]
    }
}
