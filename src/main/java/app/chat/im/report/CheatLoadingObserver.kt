/*
 * Maps a loading-state LiveData to the cheat screen's progress dialog.
 */
package app.chat.im.report

import androidx.lifecycle.Observer
import com.zenrodor.colombo.im.view.ReportCheatActivity
import sg.olaa.chat.R

class CheatLoadingObserver<T>(val activity: ReportCheatActivity) :Observer<T>{
    override fun onChanged(loading: T?) {
        val state = loading as Int?

        if (state?.equals(1) == true) {
            activity.showProgress(null, activity.getString(R.string.loading))
        } else {
            activity.cancelProgress()
        }
    }
}
