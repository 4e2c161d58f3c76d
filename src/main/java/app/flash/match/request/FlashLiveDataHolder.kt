/*
 * Holds the resource and count observers that VallaRiaObserver and FlashCountObserver remove after
 * their first change.
 */
package app.flash.match.request

import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity

class FlashLiveDataHolder {
    var resource: Observer<ExecuteResult<PayCommodity>>? = null
    var count: Observer<Int>? = null

    interface Listener {
        fun onAccept()
    }
}
