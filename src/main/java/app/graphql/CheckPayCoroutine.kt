/*
 * Suspend block run in a CoroutineScope whose only work is calling PayManager.loadCommodities.
 */
package app.graphql

import app.res.PayManager
import kotlinx.coroutines.CoroutineScope

val checkPayCoroutine: suspend CoroutineScope.() -> Unit = {
    PayManager.loadCommodities()
}
