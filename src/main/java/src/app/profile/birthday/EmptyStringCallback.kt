package app.profile.birthday

import com.zenrodor.framework.task.BaseCallback

class EmptyStringCallback : BaseCallback<String>() {

    /**
     * Discards the value, so completion has no effect.
     */
    override fun call(value: String) {}
}
