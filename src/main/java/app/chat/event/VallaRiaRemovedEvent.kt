package app.chat.event

/** Posted when the flash chat with this uid is removed, so its open chat screen closes. */
class VallaRiaRemovedEvent(val uid: String)
