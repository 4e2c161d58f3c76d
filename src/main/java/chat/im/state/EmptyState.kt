/*
 * Declares an empty class whose instances hold no state.
 */
package chat.im.state

class EmptyState {
}
