/*
 * Declares an empty class with no fields or methods.
 */
package app.feed.model2

class EmptyMarker
