/*
 * Holds a text and an active flag, starting as an empty string and false.
 */
package flash.model

class FlashState {
    var text = ""
    var active = false
}
