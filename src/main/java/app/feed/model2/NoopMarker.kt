/*
 * Declares another empty class; it holds no state and defines no behavior.
 */
package app.feed.model2

class NoopMarker
