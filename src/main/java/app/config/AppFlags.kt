package app.config

/**
 * One-shot UI flags set at start and consumed by a screen.
 */
object AppFlags {
    /** Set by the Application when notifications are off; the chat tab offers the guide dialog. */
    @JvmField
    var showNotificationPermissionDialog: Boolean = false

    var enabled: Boolean
        get() = showNotificationPermissionDialog
        set(value) {
            showNotificationPermissionDialog = value
        }
}
