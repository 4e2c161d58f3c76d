/*
 * Stores each emitted greetings map on the fragment, where UserCellHandler looks up greetings by
 * user id; a null map is stored as is.
 */
package app.visitor.item

import androidx.lifecycle.Observer
import app.bridge.Greeting

class GreetingsObserver(val owner: VisitorFragment) : Observer<Map<String, Greeting>> {

    override fun onChanged(greetingMap: Map<String, Greeting>?) {
        owner.greetings = greetingMap
    }
}
