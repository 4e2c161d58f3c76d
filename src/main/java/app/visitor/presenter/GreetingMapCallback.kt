/*
 * Receives greetings keyed by user id and merges them into the view model's greetingMap cache. It
 * then republishes that map through greetingMapLive. Failures are ignored.
 */
package app.visitor.presenter

import app.bridge.Greeting
import visitor.callback.GreetingsCallback

class GreetingMapCallback(
    val viewModel: VisitorViewModel
) : GreetingsCallback {

    override fun onGreetingsLoaded(data: Map<String, Greeting>) {
        // An empty result leaves the cache and the live value untouched.
        if (data.isEmpty()) {
            return
        }
        viewModel.greetingMap?.putAll(data)
        viewModel.greetingMapLive.value = viewModel.greetingMap
    }

    override fun onFail() {
    }
}
