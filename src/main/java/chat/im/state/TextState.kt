/*
 * Holds one optional text value, null until it is set.
 */
package chat.im.state

class TextState {
    var text: String? = null
}
