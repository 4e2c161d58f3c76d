/*
 * Declares an empty singleton object with no members or state.
 */
package app.chat.im

object InstanceHolder
