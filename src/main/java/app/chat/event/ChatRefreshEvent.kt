package app.chat.event

/** Posted when a chat partner's data changes, so the open chat list redraws. */
class ChatRefreshEvent
