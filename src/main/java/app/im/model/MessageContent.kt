package app.im.model

/**
 * Body of a Message2; the implementation matches the message's messageType.
 */
interface MessageContent
