package app.chat.event

/**
 * Posted when the chat state must start over; the chat list resets ChatGlobals and reloads.
 */
class ResetEvent
