package app.chat.event

/** Posted once the user with this uid is blocked and the local chat with them is removed. */
class BlockSuccessEvent(val uid: String)
