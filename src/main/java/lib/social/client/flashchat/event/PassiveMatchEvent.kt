package lib.social.client.flashchat.event

/** status "SUCCESS" with the matched user's id in result. */
class PassiveMatchEvent(var status: String?, var result: String?)
