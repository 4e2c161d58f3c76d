package app.chat.event

/** Posted after a greeting has been ignored. */
class IgnoreSayHiEvent
