package app.chat.data

import app.recycler.items.ListItem

/**
 * One page of chat messages for the chat screen: the items, whether older ones remain, and whether
 * the page replaces the list (a refresh) or goes before it.
 */
class ChatListResult {
    var models: List<ListItem<*>> = emptyList()
    var hasMore = false
    var isRefresh = false
}
