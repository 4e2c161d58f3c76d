/*
 * Handles a failed match. It sets the manager's status LiveData to false and clears isMatching.
 * Only for ACTIVELY_MATCH does it also post a FlashTarget named "FAIL" on the default EventBus.
 */
package app.vallaria

import app.data.model.MatchType
import app.flash.match.request.MatchFailListener
import flash.model.FlashTarget
import org.greenrobot.eventbus.EventBus

class MatchPresenter(val helper: VallaRiaManager, val type: MatchType) : MatchFailListener {

    override fun onFailure() {
        helper.statusLiveData?.setValue(false)
        helper.isMatching = false
        if (type == MatchType.ACTIVELY_MATCH) {
            EventBus.getDefault().post(FlashTarget().apply {
                uid = ""
                name = "FAIL"
            })
        }
    }
}
