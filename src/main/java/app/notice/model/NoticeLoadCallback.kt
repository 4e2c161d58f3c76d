/*
 * Delivers a notice query result to a NoticeCallbacks view, which is cast to NoticeFetchCallback.
 */
package app.notice.model

import app.graphql.NoticeViewQuery as NoticeQuery
import app.net.error.ApiCallback
import notice.fetch.NoticeFetchCallback

class NoticeLoadCallback(val view: NoticeCallbacks) : ApiCallback<NoticeQuery.Data>() {
    override fun onSuccess(data: NoticeQuery.Data) {
        if (data.appNotices.isNullOrEmpty()) {
            (view as NoticeFetchCallback).showEmpty()
        } else {
            // When several notices arrive, only the last one is posted.
            val notice = data.appNotices!!.last()
            (view as NoticeFetchCallback).viewModel.liveData.setValue(notice)

        }
    }

    /**
     * Failure posts null to the same LiveData instead of calling showEmpty.
     */
    override fun onFailure(code: Int, message: String?) {
        (view as NoticeFetchCallback).viewModel.liveData.setValue(null)
    }
}
