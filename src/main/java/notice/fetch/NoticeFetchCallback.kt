/*
 * showEmpty clears the view model's notice by setting liveData to null.
 */
package notice.fetch

import app.notice.model.NoticeCallbacks

class NoticeFetchCallback(val viewModel: NoticeFetchViewModel) : NoticeCallbacks {
    fun showEmpty() {
        viewModel.liveData.value = null
    }
}
