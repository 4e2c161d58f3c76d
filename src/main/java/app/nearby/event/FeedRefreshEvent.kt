package app.nearby.event

/**
 * Posted when the moments feed starts a refresh from its first page.
 */
class FeedRefreshEvent
