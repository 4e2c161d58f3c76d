package app.im

/**
 * Told of each change to the IM sessions: the change type (0 create, 1 update, 2 delete), the
 * total unread count and the session's chatWith.
 */
interface SessionChangeListener {
    fun onSessionChange(changeType: Int, totalUnreadCount: Int, chatWith: String?)
}
