package app.feed.model2

/**
 * Holds one title String in a lateinit field, so it must be assigned before any read.
 */
class TitleHolder { lateinit var title: String }
