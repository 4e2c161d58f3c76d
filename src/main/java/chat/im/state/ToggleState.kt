/*
 * Holds one mutable boolean flag that starts out false.
 */
package chat.im.state

class ToggleState {
    var flag = false
}
