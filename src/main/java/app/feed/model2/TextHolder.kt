package app.feed.model2

/**
 * Holds a single String in a lateinit field, so reading it before it is set throws.
 */
class TextHolder { lateinit var text: String }
