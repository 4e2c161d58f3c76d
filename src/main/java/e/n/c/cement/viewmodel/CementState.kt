/*
 * Holds the items of a list screen plus its has-more and refreshing flags, for a view model to
 * publish.
 */
package e.n.c.cement.viewmodel

import app.recycler.items.ListItem

class CementState {
    var models: List<ListItem<*>> = emptyList()
    var hasMore = false
    var refreshing = false

    constructor(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int,
                hasMore: Boolean, refreshing: Boolean, cementModels: List<ListItem<*>>) {
        this.hasMore = hasMore
        this.models = cementModels
        this.refreshing = refreshing
    }

    /**
     * Keeps the defaults: no items, and both flags false.
     */
    constructor()
}
