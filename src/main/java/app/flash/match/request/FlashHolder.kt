package app.flash.match.request

object FlashHolder {
    /**
     * Marker callback type; FlashConfigTask casts it to FlashChatLoadCallback.
     */
    interface FlashCallback
}
