/*
 * Base for screens that show a ProgressDialog while the view model works. ProgressStateObserver
 * uses the companion functions to reach the private showProgress and the private fields. On state
 * 1 it shows a dialog with the current title and message, and on state 2 it cancels it.
 */
package app.ui2

import android.app.ProgressDialog
import app.R
import e.n.c.cement.viewmodel.BaseViewModel
import common.ui.UIUtils

abstract class BaseProgressFragment : BaseLazyFragment() {
    var progressDialog: ProgressDialog? = null
        private set
    lateinit var viewModel: BaseViewModel
        protected set
    open fun releaseBinding() {}

    override fun onDestroyView() {
        // The dialog is cancelled before the view goes away, so it is not left on screen over a
        // destroyed view.
        dismissProgress()
        super.onDestroyView()
        releaseBinding()
    }

    private var progressTitle: String = ""
    private var progressMessage: String = UIUtils.getString(R.string.loading)

    fun setProgressMessage(progressMessage: String) {
        this.progressMessage = progressMessage
    }

    private fun showProgress(title: String?, message: String?) {
        // Any open dialog is cancelled first, so repeated show requests leave only one dialog.
        dismissProgress()
        progressDialog = ProgressDialog.show(activity, title, message)
        progressDialog!!.show()
    }

    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.cancel()
        }
    }

    abstract fun createViewModel(): BaseViewModel

    companion object {
        fun showProgress(host: BaseProgressFragment, title: String?, message: String?) {
            host.showProgress(title, message)
        }

        fun cancelProgress(host: BaseProgressFragment) {
            host.progressDialog?.cancel()
        }

        fun getProgressTitle(host: BaseProgressFragment): String {
            return host.progressTitle
        }

        fun getProgressMessage(host: BaseProgressFragment): String {
            return host.progressMessage
        }
    }
}
