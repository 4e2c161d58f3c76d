/*
 * Applies a loaded VallaRiaConfig to VallaRiaManager and to FlashPayDialog's static description
 * texts. It then copies the maximum match time into VallaRiaStateReviser.timeoutSeconds. The
 * config and status are set on the manager before its promotion tips and displayTime are read.
 */
package app.vallaria

import android.annotation.SuppressLint
import app.flash.match.request.FlashHolder
import app.flash.paydialog.FlashPayDialog
import com.zenrodor.framework.domain.VallaRiaConfig
import c.AppContext
import sg.olaa.chat.R

class FlashConfigCallback(private val helper: VallaRiaManager) : FlashHolder.FlashCallback {

    @SuppressLint("StringFormatMatches")
    override fun onConfigLoaded(vallaRiaConfig: VallaRiaConfig) {
        helper.config = vallaRiaConfig
        helper.updateStatus(vallaRiaConfig.globalConfig)
        FlashPayDialog.normalDesc = helper.getPromotionTips()
        FlashPayDialog.alternateDesc = AppContext.getContext().getString(R.string.word_flash_pay_dialog_text, vallaRiaConfig.privilegeConfig?.count, helper.displayTime)
        // Expects globalConfig and its maxMatchTime to be present; otherwise the !! throws after
        // the earlier assignments have already run.
        VallaRiaStateReviser.timeoutSeconds = vallaRiaConfig.globalConfig?.maxMatchTime!!
    }

    override fun onCancel() {

    }
}
