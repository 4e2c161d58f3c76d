/*
 * Listens for pay-order events and resumes a waiting coroutine with true when an order for the
 * pending commodity arrives. Every event is logged first. Events for other products, or events
 * that arrive once pendingFlag is already set, are ignored. On a match it sets the flag,
 * unregisters itself from the default EventBus and then resumes.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.util.LogHelper as StringOutput
import app.res.PayManager as PayClient
import app.log.ImLogger
import pay.model.PayOrderInfo
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class PaySuccessSubscriber(
    private val pendingFlag: Ref.ObjectRef<AtomicBoolean>,
    private val continuation: Continuation<Boolean>,
    private val pendingCommodity: PayCommodity,
    reference: SoftReference<*>
) : PayClient.PayEventSubscriber() {

    override fun message(data: PayOrderInfo) {
        val tag = PayClient.logTag
        val log = "支付商品 成功 ，事件来源 eventbugs，commodityId：${data.productId}"
        try {
            ImLogger.instance.e(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            StringOutput.printError(e, StringBuilder("loge:"))
        }

        // A mismatched product returns without unregistering, so the subscriber stays registered
        // and can still handle a later matching event.
        if (data.productId != pendingCommodity.identity) {
            return
        }

        if (pendingFlag.element.get()) {
            return
        }

        pendingFlag.element.set(true)
        EventBus.getDefault().unregister(this)

        try {
            continuation.resume(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
