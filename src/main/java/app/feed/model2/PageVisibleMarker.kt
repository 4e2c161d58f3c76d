package app.feed.model2

/**
 * Marker for a feed page that became visible; carries no data.
 */
class PageVisibleMarker
