package lib.social.client.social

/** Unread greetings not yet counted by GreetHelper. */
object UnreadGreetCounter {
    @JvmField
    var count = 0
}
