package app.vallaria

import app.flash.match.request.ShareResultListener
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.http.BusinessException

/**
 * Takes the match count that a match-info request ([type] names why it was made) answers as the
 * remaining count, and tells the flash-chat screens to refresh.
 */
class ShareUrlListener(private val helper: VallaRiaManager, private val type: String) : ShareResultListener {

    override fun onSuccess(totalCount: Int) {
        helper.remainCount = totalCount
        helper.postStateChanged()
    }

    override fun onError(error: BusinessException) {
        MDLog.e("VallaRiaLog", "$type: ${error.errorCode} ${error.message}", null)
    }
}
