package app.vallaria.match

import app.flash.match.request.ShareResultListener
import app.graphql.VallaRiaAcceptMatchMutation
import app.net.error.ApiCallback
import com.zenrodor.framework.http.BusinessException

/** Hands the remaining match count of an accepted match, or the failure, to the listener. */
class AcceptMatchCallback(private val listener: ShareResultListener) :
    ApiCallback<VallaRiaAcceptMatchMutation.VallaRiaData>() {

    override fun onSuccess(data: VallaRiaAcceptMatchMutation.VallaRiaData) {
        listener.onSuccess(data.acceptMatchResult.remainMatchTimes)
    }

    override fun onFailure(code: Int, message: String?) {
        listener.onError(BusinessException(code, message))
    }
}
