/*
 * Stores the incoming result, flags label, and returns the repository's getCommodityByType result
 * for a null type.
 */
package app.res

import app.data.model.ChatEntrySource

class FetchCommodityByTypeContinuation(
    private val service: PayManager.PayRepositoryImpl
) {
    private var result: Any? = null
    private var label: Int = 0
    private var spareValue: Any? = null
    private var spareRef: Any? = null
    private var spare: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The explicit ChatEntrySource? cast gives the null argument a type for
        // getCommodityByType.
        return service.getCommodityByType(null as ChatEntrySource?)
    }
}
