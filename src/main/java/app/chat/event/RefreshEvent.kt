package app.chat.event

/**
 * Posted when the chat sessions changed; the chat list batches these and then redraws.
 */
class RefreshEvent

/** The name the message screens post the same refresh under. */
typealias ChatRefreshEvent = RefreshEvent
