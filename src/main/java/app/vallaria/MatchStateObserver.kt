/*
 * Drives the reviser from an observed integer: 1 starts matching, any other value ends it.
 */
package app.vallaria

import androidx.lifecycle.Observer

class MatchStateObserver(private val target: VallaRiaStateReviser) : Observer<Int> {
        override fun onChanged(aBoolean: Int?) {
            // Null also ends matching.
            if (aBoolean == null) {
                target.endVallaRia()
                return
            }
            if (aBoolean == 1) {
                target.startMatching()
            } else {
                target.endVallaRia()
            }
        }
    }
