/*
 * A mutable holder for one boolean flag, initially false.
 */
package app.state

class FlagHolder {
    var flag = false
}
