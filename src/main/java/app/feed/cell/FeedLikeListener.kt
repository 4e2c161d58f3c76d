/*
 * Pairs a bound image feed item with its holder as the image container's click listener.
 */
package app.feed.cell

import app.feed.image.ImageFeedLayout

class FeedLikeListener(
    val item: ImageFeedItem,
    val holder: ImageFeedItem.ImageFeedHolder
) : ImageFeedLayout.ImageClickListener
