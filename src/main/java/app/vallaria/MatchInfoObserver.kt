/*
 * Starts matching on the reviser for each result emitted, ignoring the value, even null.
 */
package app.vallaria

import androidx.lifecycle.Observer
import app.res.ExecuteResult

class MatchInfoObserver(val composable: VallaRiaStateReviser) : Observer<ExecuteResult<*>> {
        override fun onChanged(result: ExecuteResult<*>?) {
            composable.startMatching()
        }
    }
