package app.res

import app.data.model.ChatEntrySource

/**
 * The commodity store: the server's products joined with their Play details, cached by PayManager.
 */
interface BillingSession {
    suspend fun getAllCommodities(): Array<PayCommodity>

    suspend fun getCommoditiesMatching(predicate: ((PayCommodity) -> Boolean)?): Array<PayCommodity>

    suspend fun getCommodityById(id: String?): PayCommodity?

    suspend fun getCommodityByType(type: ChatEntrySource?): PayCommodity
}
