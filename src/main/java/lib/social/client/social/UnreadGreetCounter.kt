package lib.social.client.social

/** The unread count that the main page's view model reads (UnreadCountTask); with GreetHelper's greetings it keeps the chat tab's dot. */
object UnreadGreetCounter {
    @JvmField
    var count = 0
}
