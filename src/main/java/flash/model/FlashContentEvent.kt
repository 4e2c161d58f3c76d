/*
 * Holds one nullable content string that starts empty rather than null.
 */
package flash.model

class FlashContentEvent {
    var content: String? = ""
}
