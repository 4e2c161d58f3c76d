/*
 * String callback that ignores its input; it serves as the denied handler for the camera request.
 */
package app.chat.im.report

import app.base.kit.callback.StringCallback

class EmptyPermissionCallback : StringCallback() {
    override fun call(input: String?) {}
}
