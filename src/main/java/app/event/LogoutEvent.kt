/*
 * Declares an empty class with no fields or methods, meaningful only through its type.
 */
package app.event

class LogoutEvent
