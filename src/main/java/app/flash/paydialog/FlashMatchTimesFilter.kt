/*
 * Predicate that accepts a commodity only when its unit type is TIMES and its type is FLASH_MATCH.
 */
package app.flash.paydialog

import app.data.model.ChatEntrySource
import app.data.model.LimitPeriod
import app.res.PayCommodity

internal object FlashMatchTimesFilter : (PayCommodity)->Boolean {
    override fun invoke(commodity: PayCommodity): Boolean = commodity.unitType == LimitPeriod.TIMES && commodity.type == ChatEntrySource.FLASH_MATCH
}
