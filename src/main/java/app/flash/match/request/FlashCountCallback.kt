/*
 * Handles queryFromInfo results for a FlashCountObserver. Progress makes the observer's listener
 * accept, and error code 80005 posts a passive-match timeout scene on EventBus.
 */
package app.flash.match.request

import app.state.SourceHolder
import app.explore.nearby.ChatLaunchAction
import app.vallaria.VallaRiaScene
import com.zenrodor.framework.http.BusinessException
import org.greenrobot.eventbus.EventBus

class FlashCountCallback(val owner: FlashCountObserver<*>) : ShareResultListener {
    /**
     * Any progress value triggers onAccept, and this requires the observer's listener to be a
     * ChatLaunchAction.
     */
    override fun onProgress(progress: Int) {
        (owner.listener as ChatLaunchAction).onAccept()
    }

    /**
     * Any error code other than 80005 is dropped.
     */
    override fun onError(error: BusinessException) {
        if (error.errorCode == 80005) {
            EventBus.getDefault().post(SourceHolder(VallaRiaScene.PASSIVE_MATCH_SUCCESS_DIALOG_TIMEOUT))
        }
    }

}
