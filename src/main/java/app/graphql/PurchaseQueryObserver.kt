/*
 * Observes the stored purchase records and sends each one to the server for verification. An empty
 * list goes straight to MainActivity.queryUnverifiedProducts. Otherwise every record becomes a
 * PayVerifyPurchaseMutation whose reply reaches a ProductVerifyCallback. The callbacks share one
 * counter, so the last reply makes that same queryUnverifiedProducts call. The record count is
 * logged and shown in a toast before either path.
 */
package app.graphql

import android.os.Looper
import androidx.lifecycle.Observer
import e.n.c.network.ApolloClientUtils
import e.n.c.purchase.model.PurchaseHistoryBean
import e.n.c.purchase.task.PurchaseRepository
import app.log.ImLogger
import app.data.model.ProductInfo as PayVerifyInput
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import pay.callback.ReportResponseObserver
import app.util.LogHelper
import com.zenrodor.colombo.MainActivity
import kotlin.jvm.internal.Ref

class PurchaseQueryObserver<T>(
    val activity: MainActivity,
    val purchaseStore: PurchaseRepository
) : Observer<T> {

    override fun onChanged(it: T) {
        // A value that is not a List throws ClassCastException here; element types are only
        // checked when each record is read in the loop.
        @Suppress("UNCHECKED_CAST")
        val purchaseList = it as List<PurchaseHistoryBean>

        val msg2 = "数据库查询到" + purchaseList.size + "个数据"
        try {
            ImLogger.DEBUG_I("GooglePlay_Main", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg2)
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("logd:"))
        }

        ToastUtils.show("数据库查询到" + purchaseList.size + "个数据")
        if (purchaseList.isEmpty()) {
            activity.queryUnverifiedProducts()
        } else {
            // One counter for the whole batch, starting at 0, is passed to every callback;
            // ProductVerifyCallback compares it with purchaseList.size.
            val verifyCounter = Ref.IntRef()
            verifyCounter.element = 0
            for (purchaseRecord in purchaseList) {
                val absentInput: e.b.a.a.f_2<String> = e.b.a.a.f_2.a()
                val currencyCode = purchaseRecord.currencyCode
                val productId = purchaseRecord.productId
                val price = purchaseRecord.price
                val purchaseData = purchaseRecord.purchaseData
                val signature = purchaseRecord.signature
                c.A.N.a(productId, "productId == null")
                c.A.N.a(price, "price == null")
                c.A.N.a(currencyCode, "currencyCode == null")
                c.A.N.a(purchaseData, "purchaseData == null")
                c.A.N.a(signature, "signature == null")
                // absentInput fills the second constructor slot of the verify input; the other
                // fields are copied from the record.
                val productVerify = PayVerifyInput(productId, absentInput, price, currencyCode, purchaseData, signature)
                val productVerifyCallback = ProductVerifyCallback(
                    this, purchaseRecord,
                    verifyCounter, purchaseList
                )
                // Each record sends its own mutation, and its reply observer wraps this record's
                // callback and is paired with BackgroundExecutor's thread pool.
                val apolloClient = ApolloClientUtils.getInstance().client()
                val mutationBuilder = PayVerifyPurchaseMutation.builder()
                mutationBuilder.input = productVerify
                c.A.N.a(mutationBuilder.input, "input == null")
                apolloClient
                    .a<PayVerifyPurchaseMutation.Data>(
                        PayVerifyPurchaseMutation(mutationBuilder.input)
                    )
                    .a(e.b.a.c.a_2.a)
                    .a(
                        e.b.a.h_2(
                            ReportResponseObserver(productVerifyCallback),
                            BackgroundExecutor.getThreadPool()
                        )
                    )
            }
        }
    }
}
