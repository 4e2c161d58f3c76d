/*
 * Receives the outcome of reporting a consumed purchase to the server. Both outcomes show a toast
 * and drop the purchase's order id from PendingOrderCache. A failure then reports an error to the
 * BillingManager listener, while a success asks the billing client to query the purchase again
 * using the returned payment number.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.bridge.PayResponse as ConsumeVerifyResult
import app.log.ImLogger
import pay.callback.PayStatusCallback as ConsumeObserver
import base.util.ToastUtils

class ConsumeResultHandler(val owner: VerifySkuCallback ) : ConsumeObserver {

    override fun onFinished() {

        try {

            val b1 = ImLogger

            val myPid2 = Process.myPid()

            val id3 = Thread.currentThread().id

            val mainLooper4 = Looper.getMainLooper()

            val msg6 = "消费成功后上报信息失败"

            val id6 = mainLooper4.thread.id

            b1.debug( "GooglePlay_Utils", "", "", 0, myPid2, id3, id6, msg6 )

        } catch (e: Exception) {
            println("logd:${e.message}")
        }

        ToastUtils.show("消费成功后上报信息失败")

        // List.remove drops only the first matching id and does nothing if the id is absent.
        PendingOrderCache.getInstance().pendingOrderIds.remove( owner.purchase.orderId )

        owner.payClient.listener?.onError(null, null)

    }

    override fun onResult(result: ConsumeVerifyResult) {

        // String concatenation turns a null paymentNo into the text "null" in both the log and the
        // toast.
        val consume_info_success = "消费成功后上报信息成功，" + result.paymentNo

        try {

            val b2 = ImLogger

            val myPid3 = Process.myPid()

            val id4 = Thread.currentThread().id

            val mainLooper5 = Looper.getMainLooper()

            val id7 = mainLooper5.thread.id

            b2.debug( "GooglePlay_Utils", "", "", 0, myPid3, id4, id7, consume_info_success )

        } catch (e: Exception) {
            println("logd:${e.message}")
        }

        ToastUtils.show(consume_info_success)

        PendingOrderCache.getInstance().pendingOrderIds.remove( owner.purchase.orderId )

        // Only a non-null payment number triggers the re-query. It is passed in the order-id
        // position alongside result.productId.
        result.paymentNo?.let { orderId: String ->
            owner.payClient.queryPurchaseById( result.productId, orderId )
        }

    }

}
