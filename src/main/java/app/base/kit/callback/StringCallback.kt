package app.base.kit.callback

/** A callback with one string, such as a denied permission. */
abstract class StringCallback {
    abstract fun call(s: String?)
}
