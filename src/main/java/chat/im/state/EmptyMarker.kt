/*
 * Memberless class; an instance carries only its type.
 */
package chat.im.state

class EmptyMarker {
}
