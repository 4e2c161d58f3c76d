package app.flash.match.request

/**
 * Told when the user backs out of a flash-chat share.
 */
interface ShareCancelListener {
    fun onCancel()
}
