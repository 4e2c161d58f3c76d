package app.feed.model2

/**
 * Pairs an enabled flag, true by default, with lateinit text that must be set before it is read.
 */
class TextToggle { var enabled = true; lateinit var text: String }
