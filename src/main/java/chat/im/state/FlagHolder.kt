/*
 * Holds one mutable boolean flag, false until set.
 */
package chat.im.state

class FlagHolder {
    var flag = false
}
