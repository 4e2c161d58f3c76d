package app.vallaria

import androidx.lifecycle.Observer

class MatchStateObserver(private val target: VallaRiaStateReviser) : Observer<Int> {
        /**
         * Only the value 1 refreshes matching; null and any other value cancel it.
         */
        override fun onChanged(aBoolean: Int?) {
            if (aBoolean == null) {
                VallaRiaStateReviser.cancelMatching(target)
                return
            }
            if (aBoolean == 1) {
                VallaRiaStateReviser.refreshMatching(target)
            } else {
                VallaRiaStateReviser.cancelMatching(target)
            }
        }
    }
