/*
 * Declares an empty class with no members or state.
 */
package app.net.model

class EmptyHolder
