package app.chat.event

/** Posted when the chat with this uid is deleted from the chat list after a report. */
class ChatListDeleteEvent(val uid: String)
