/*
 * A mutable holder for a nullable list of strings, initially null.
 */
package app.state

class ListHolder {
    var items: List<String>? = null
}
