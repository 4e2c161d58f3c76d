/*
 * Turns GraphQL call results into two callbacks: onSuccess with the data, or onFailure with an
 * integer code and a message. A response that carries errors is reported and converted to
 * ApolloBusinessException, and missing data becomes a plain ApolloException. Both then go through
 * the single exception handler, which reports the failure, shows a toast and maps the exception
 * type to a code. HTTP exceptions that arrive off the main thread are re-dispatched through
 * ErrorNotifier.
 */
package app.net.error

import android.widget.Toast
import app.R
import core.app.common.config.AppConfig
import app.core.kit.config.TipHandler
import e.n.c.network.HttpFailReporter
import com.apollographql.apollo.exception.ApolloCanceledException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.apollographql.apollo.internal.subscription.ApolloSubscriptionException
import com.apollographql.apollo.internal.subscription.ApolloSubscriptionServerException
import com.apollographql.apollo.internal.subscription.ApolloSubscriptionTerminatedException
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.http.graphq.ApolloBusinessException
import e.b.a.a.o
import e.b.a.a_2.a_3
import e.b.a.a_2.b_2
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import java.math.BigDecimal

abstract class ApiCallback<T> : a_3<T>() {

    abstract fun onSuccess(data: T)
    abstract fun onFailure(code: Int, message: String?)

    override fun a(e: ApolloHttpException) {
        e.rawResponse()?.close()
        // failures are delivered on the main thread
        if (AppContextHolder.isMainThread()) {
            // The cast selects the ApolloException overload; without it, this overload would call
            // itself.
            a(e as ApolloException)
        } else {
            BackgroundExecutor.post(ErrorNotifier(this, e))
        }
    }

    final override fun a(response: o<T>) {
        try {
            TipHandler.handleTip(response.d)
            val errors = response.c_4
            if (errors.isNotEmpty()) {
                val error = errors[0]
                var code = -1
                try {
                    @Suppress("UNCHECKED_CAST")
                    val extensions = error.customAttributes()["extensions"] as Map<String, BigDecimal>
                    // A missing code key gives -2. A failed cast, or a value that is not an exact
                    // integer or is out of range (such as 1.5), throws and leaves -1. For example,
                    // extensions {code: 40001} yields 40001.
                    code = extensions["code"]?.intValueExact() ?: -2
                } catch (ignored: Exception) {
                    // the code stays -1 when it can't be read
                }
                HttpFailReporter.reportError(code, error)
                val message = error.message()
                // Business errors skip reportException in the handler, because reportError above
                // has already reported them.
                a(ApolloBusinessException(code, message ?: ""))
            } else {
                val data: T? = response.b
                if (data == null) {
                    a(ApolloException("data is null"))
                } else {
                    onSuccess(data)
                }
            }

        } catch (e: Exception) {
            // Anything thrown here, including from onSuccess, ends as onFailure(-1, ...), so a
            // callback can see onSuccess followed by onFailure.
            MDLog.printErrStackTrace("OlaaHttp", e)
            onFailure(-1, "inner handle error")
        }
    }

    final override fun a(e: ApolloException) {
        MDLog.printErrStackTrace("OlaaHttp", e)
        val code: Int
        val isBusinessException = e is ApolloBusinessException
        if (!isBusinessException) {
            HttpFailReporter.reportException(e)
        }
        val isNetException = e is ApolloNetworkException
        if (isNetException) {
            // Network failures get a fixed string resource; other messages are shown only once
            // AppConfig is initialized.
            ToastUtils.show(R.string.tip_neterror, false)
        } else {
            if (AppConfig.initialized) {
                ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)
            }
        }
        // The codes are the HTTP status for HTTP errors, the carried code for business errors, -3
        // for canceled, -4 for network, -5 for subscription, -2 for parse and -1 for anything
        // else; the first matching branch wins.
        when (e) {
            is ApolloHttpException -> {
                code = e.code()
                val message = e.message()
                onFailure(code, message)
            }
            is ApolloBusinessException -> {
                code = e.code
                val message = e.message
                onFailure(code, message)
            }
            is ApolloCanceledException -> {
                code = -3
                val message = e.message
                onFailure(code, message)
            }
            is ApolloNetworkException -> {
                code = -4
                val message = e.message
                onFailure(code, message)
            }
            is ApolloSubscriptionTerminatedException,
            is ApolloSubscriptionServerException,
            is ApolloSubscriptionException -> {
                code = -5
                onFailure(code, e.message)
            }
            is ApolloParseException -> {
                code = -2
                val message = e.message
                onFailure(code, message)
            }
            else -> {
                code = -1
                val message = e.message
                onFailure(code, message)
            }
        }
    }

    /**
     * Status events are only logged and never reach onSuccess or onFailure.
     */
    override fun a(event: b_2) {
        MDLog.e("OlaaHttp", "onStatusEvent $event")
    }

}
