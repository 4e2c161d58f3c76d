package app.chat.event

/**
 * Posted when a greeting was ignored on the server; its sender leaves the say-hi inbox.
 */
class IgnoreSayHiEvent
