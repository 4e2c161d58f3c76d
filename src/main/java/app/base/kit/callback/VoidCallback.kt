package app.base.kit.callback

/** A callback without a value; where a string callback is wanted, it ignores the string. */
abstract class VoidCallback : StringCallback() {
    abstract fun call()

    override fun call(s: String?) = call()
}
