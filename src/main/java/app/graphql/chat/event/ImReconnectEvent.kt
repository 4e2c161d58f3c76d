package app.graphql.chat.event

/** Posted when MainViewModel fetches a new IM token after a failed one. */
class ImReconnectEvent
