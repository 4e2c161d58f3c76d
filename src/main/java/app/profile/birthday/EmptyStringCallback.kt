/*
 * String callback whose call ignores the value and does nothing.
 */
package app.profile.birthday

import app.base.kit.callback.StringCallback

class EmptyStringCallback : StringCallback() {

    override fun call(value: String) {}
}
