/*
 * Accepts a commodity only when its type equals the given type and its unit period is MONTH.
 */
package app.res

import app.data.model.ChatEntrySource
import app.data.model.LimitPeriod

class MonthlyCommodityPredicate(
    private val commodityType: ChatEntrySource?
) : (PayCommodity) -> Boolean {
    override fun invoke(it: PayCommodity): Boolean {
        return it.type == commodityType && it.unitType == LimitPeriod.MONTH
    }
}
