package app.engagement.list

import app.ui.dialog.CommonDialog

class ReloadCallback(private val fragment: TopicFeedListFragment, pageName: String?) : CommonDialog.ActionListener {
    override fun onAction() {
        // Does nothing if feedViewModel is null when the dialog action fires.
        fragment.feedViewModel?.showLocationPermissionTip()
    }
}
