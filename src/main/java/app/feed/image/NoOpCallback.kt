/*
 * Refresh callback whose finish notification does nothing.
 */
package app.feed.image

import app.chat.im.RefreshCallback

class NoOpCallback : RefreshCallback {
    override fun onFinished() {
    }
}
