/*
 * A mutable holder for nullable text that starts empty, not null.
 */
package app.state

class TextHolder {
    var text: String? = ""
}
