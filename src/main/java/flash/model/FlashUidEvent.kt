/*
 * Carries the uid for FlashSessionStarter, which ignores null or empty values.
 */
package flash.model

class FlashUidEvent {
    var uid: String? = null
}
