package app.flash.match.request

import com.zenrodor.framework.http.BusinessException

/**
 * Result of a flash-chat request that answers with a count (accepting a match, the match info):
 * onSuccess carries the count, which listeners that only track progress take as onProgress.
 */
interface ShareResultListener {
    fun onError(error: BusinessException)

    fun onSuccess(totalCount: Int) {
        onProgress(totalCount)
    }

    fun onProgress(progress: Int) {}
}
