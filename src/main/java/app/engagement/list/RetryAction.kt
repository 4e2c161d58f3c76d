package app.engagement.list

import app.ui.dialog.CommonDialog

class RetryAction(private val fragment: TopicFeedListFragment, private val pageName: String?) : CommonDialog.ActionListener {
    override fun onAction() {
        // A null pageName is passed on as "", like the fragment's own topicId.
        fragment.requestLocationPermission(pageName ?: "")
    }
}
