/*
 * Follows the same failure path as the fetch handler, but delivers the failed ExecuteResult to an
 * Observer instead of a LiveData. It logs the exception message as an error, sets
 * PayManager.fetching to false, and then calls the held observer if one is set.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.lifecycle.Observer as ResultObserver

class CommodityRefreshErrorHandler(
    handler: CoroutineContext.Key<*>,
    val resultHolder: Ref.ObjectRef<ResultObserver<ExecuteResult<Any?>>?>
) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        val tag3 = PayManager.logTag

        val msg4 = "获取商品信息 失败 -> ${exception.message}"

        try {

            val b5 = ImLogger

            val myPid6 = Process.myPid()

            val id7 = Thread.currentThread().id

            val mainLooper8 = Looper.getMainLooper()

            val id9 = mainLooper8.thread.id

            b5.error( tag3, "", "", 0, myPid6, id7, id9, msg4 )

        } catch (e: Exception) {

            // Logging errors are swallowed so the flag reset and the observer call are not
            // skipped.
            println("loge:${e.message}")

        }

        PayManager.fetching.set(false)

        // onChanged runs synchronously on whichever thread handles the exception, with no posting
        // step. A null holder element skips delivery.
        resultHolder.element?.onChanged( ExecuteResult(exception.message, null, false) )
    }

}
