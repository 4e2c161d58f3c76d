package app.feed.action

import app.chat.im.RefreshCallback

/**
 * A greeting from a feed card needs no follow-up: the feed lists redraw the say-hi state from
 * their own events.
 */
class NoOpCallback : RefreshCallback {
    override fun onFinished() {}
}
