package app.engagement.list

import app.ui.dialog.CommonDialog

class RetryAction(private val fragment: TopicFeedListFragment, private val pageName: String?) : CommonDialog.ActionListener {
    override fun onAction() {
        // pageName is passed through as given, including null.
        fragment.requestLocationPermission(pageName)
    }
}
