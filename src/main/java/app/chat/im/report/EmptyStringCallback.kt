/*
 * String callback that does nothing with its input, for callers that must supply one.
 */
package app.chat.im.report

import app.base.kit.callback.StringCallback

class EmptyStringCallback : StringCallback() {
    override fun call(input: String?) {}
}
