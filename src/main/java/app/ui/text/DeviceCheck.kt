package app.ui.text

/**
 * Whether this device takes the app's own fonts and inflater factory; every device supported
 * here does.
 */
object DeviceCheck {
    @JvmStatic
    fun check(): Boolean = true
}
