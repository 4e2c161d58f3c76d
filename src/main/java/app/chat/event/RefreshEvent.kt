package app.chat.event

/**
 * Posted when the chat sessions changed; the chat list batches these and then redraws.
 */
class RefreshEvent
