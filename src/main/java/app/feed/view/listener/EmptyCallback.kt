/*
 * RefreshCallback whose onFinished does nothing, for callers that need no completion handling.
 */
package app.feed.view.listener

import app.chat.im.RefreshCallback

class EmptyCallback : RefreshCallback {
    override fun onFinished() {
    }
}
