package app.feed.model2

/**
 * setValue accepts a String and discards it, and the class keeps no state.
 */
class ValueSetter { fun setValue(value: String) { } }
