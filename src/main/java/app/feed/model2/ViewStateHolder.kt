package app.feed.model2

import app.bridge.Moment

/**
 * Holds one Moment in a lateinit field, so reading it before it is assigned throws.
 */
class ViewStateHolder { lateinit var viewState: Moment }
