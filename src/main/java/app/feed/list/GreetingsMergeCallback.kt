/*
 * Merges greetings loaded for the like list into FeedLikeListViewModel's greetings map, then
 * republishes the whole map on greetingsLiveData.
 */
package app.feed.list

import app.bridge.Greeting
import visitor.callback.GreetingsCallback

class GreetingsMergeCallback(private val viewModel: FeedLikeListViewModel) : GreetingsCallback {
    override fun onGreetingsLoaded(greetingMap: Map<String, Greeting>) {
        // An empty result leaves both the map and its LiveData untouched.
        if (greetingMap.isEmpty()) {
            return
        }

        viewModel.greetings?.putAll(greetingMap)
        viewModel.greetingsLiveData.setValue(viewModel.greetings)
    }

    override fun onFail() {}
}
