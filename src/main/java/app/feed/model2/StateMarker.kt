package app.feed.model2

/**
 * Declares an empty class with no members, so it stores no state.
 */
class StateMarker
