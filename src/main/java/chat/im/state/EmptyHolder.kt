/*
 * Declares a class with no members, so instances carry no data.
 */
package chat.im.state

class EmptyHolder {
}
