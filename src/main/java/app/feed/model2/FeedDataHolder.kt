/*
 * Wraps one FeedMoment in a lateinit field, so reading it before it is assigned throws.
 */
package app.feed.model2

import app.feed.model.FeedMoment

class FeedDataHolder { lateinit var feedData: FeedMoment }
