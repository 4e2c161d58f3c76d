package app.vallaria.match

import app.flash.match.request.ShareResultListener
import app.graphql.VallaRiaMatchInfoQuery
import app.net.error.ApiCallback
import com.zenrodor.framework.http.BusinessException

/** Hands the match count of the user's match info, or the failure, to the listener. */
class MatchInfoCallback(private val listener: ShareResultListener) :
    ApiCallback<VallaRiaMatchInfoQuery.Data>() {

    override fun onSuccess(data: VallaRiaMatchInfoQuery.Data) {
        // No match info means nothing to update.
        data.vallaRiaMatchInfo?.let { listener.onSuccess(it.count) }
    }

    override fun onFailure(code: Int, message: String?) {
        listener.onError(BusinessException(code, message))
    }
}
