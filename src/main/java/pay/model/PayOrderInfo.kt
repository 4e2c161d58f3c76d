/*
 * Mutable holder of a nullable payment number and product id, exposed as plain Java fields.
 */
package pay.model

class PayOrderInfo {

    //    订单号
    @JvmField
    var paymentNo: String? = null
    //    商品ID
    @JvmField
    var productId: String? = null
}
