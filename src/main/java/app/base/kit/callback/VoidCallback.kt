package app.base.kit.callback

/** A callback without a value. */
abstract class VoidCallback {
    abstract fun call()
}
