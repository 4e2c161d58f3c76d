package app.profile.birthday

import app.framework.util.permission.BaseCallback

class EmptyStringCallback : BaseCallback<String>() {

    /**
     * Discards the value, so completion has no effect.
     */
    override fun call(value: String) {}
}
