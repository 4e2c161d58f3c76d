/*
 * Wraps a ShareResultListener. Errors pass straight through. On success it stores totalCount as
 * the manager's remainCount, notifies the wrapped listener, and then calls postStateChanged.
 */
package app.vallaria

import app.flash.match.request.ShareResultListener
import com.zenrodor.framework.http.BusinessException

class RemoteUidEvent(private val helper: VallaRiaManager, private val callback: ShareResultListener) : ShareResultListener {

    override fun onError(error: BusinessException) {
        callback.onError(error)
    }

    override fun onSuccess(totalCount: Int) {
        helper.remainCount = totalCount
        callback.onSuccess(totalCount)
        helper.postStateChanged()
    }
}
