package app.chat.event

/**
 * Posted when a greeting to a user was sent: userId is that user, type 1 after a say-hi and 2
 * once the two are chatting.
 */
class SayHiEvent {
    var userId: String? = null
    var type: Int = 0
}
