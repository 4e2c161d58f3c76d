/*
 * Defines how a greetings load reports back: a map of greetings keyed by sender user id on
 * success, or a bare failure signal.
 */
package visitor.callback

import app.bridge.Greeting

interface GreetingsCallback {
    fun onGreetingsLoaded(greetings: Map<String, Greeting>)
    fun onFail()
}
