package app.flash.match.request

import com.zenrodor.framework.domain.VallaRiaConfig

object FlashHolder {
    /**
     * Receives the flash chat config FlashConfigTask fetched, or the cancel when none came.
     */
    interface FlashCallback {
        fun onConfigLoaded(vallaRiaConfig: VallaRiaConfig)

        fun onCancel()
    }
}
