package notice.fetch

import app.notice.model.NoticeCallbacks

class NoticeFetchCallback(private val viewModel: NoticeFetchViewModel) : NoticeCallbacks {
    override fun clear() {
        // Clearing posts null, so observers of liveData must handle a missing notice.
        viewModel.liveData.value = null
    }
}
