/*
 * One-method callback, verifyPurchase, that the purchase tasks run after their database work.
 */
package e.n.c.purchase.callback

/**
 * 购买结果回调
 */
interface PurchaseCallback {
    fun verifyPurchase()
}
