package app.graphql.chat.event

/** Posted on each connectivity change; isConnected tells whether a network is up. */
class ImStatusEvent(val isConnected: Boolean)
