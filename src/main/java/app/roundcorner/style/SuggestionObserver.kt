/*
 * Each emission, cast to GreetingData, shows the suggestion button labelled with its buttonWord
 * and logs a show event.
 */
package app.roundcorner.style

import android.view.View
import androidx.lifecycle.Observer
import app.sayhi.model.GreetingData

class SuggestionObserver<T>(private val host: SayHiDialog) : Observer<T> {
    override fun onChanged(any: T) {
        val data = any as GreetingData
        host.getQuickBtn().visibility = View.VISIBLE
        host.getQuickContentView().text = data.buttonWord
        host.logShowEvent()
    }
}
