/*
 * Mutable holder for one purchasable product's display text and purchase state. Every field has a
 * default (null, false, or 1 for unitAmount), so it can be filled in piece by piece.
 */
package app.res

import app.data.model.ChatEntrySource
import app.data.model.LimitPeriod

class PayCommodity {
    //商品名称
    var name: String? = null
    //商品描述
    var desc: String? = null
    //商品显示交易额
    var displayPrice: String? = null
    //商品类型
    var type: ChatEntrySource? = null
    //商品标识
    var identity: String? = null
    //是否已购买
    var purchased: Boolean = false
    //有效期
    var validPeriod: String? = null
    //有效期剩余
    var validPeriodLeft: String? = null
    //是否正在购买
    var isPaying: Boolean = false
    //商品时间单位
    var unitType: LimitPeriod? = null
    //商品时间值
    var unitAmount: Int = 1

    /**
     * Lists all eleven fields in declaration order, for logging.
     */
    override fun toString(): String {
        return "PayCommodity(name=$name, desc=$desc, displayPrice=$displayPrice, type=$type, identity=$identity, purchased=$purchased, validPeriod=$validPeriod, validPeriodLeft=$validPeriodLeft, isPaying=$isPaying, unitType=$unitType, unitAmount=$unitAmount)"
    }


}
