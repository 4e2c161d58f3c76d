/*
 * Refresh callback whose onFinished does nothing, for callers that need no completion handling.
 */
package app.explore.nearby

import app.chat.im.RefreshCallback

class EmptyCallback :
    RefreshCallback {
    override fun onFinished() {}
}
