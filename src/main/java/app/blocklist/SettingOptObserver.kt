/*
 * Shows the privacy guide success toast only when an operation succeeded and its optToggle is
 * false; other results show nothing.
 */
package app.blocklist

import androidx.lifecycle.Observer
import base.util.ToastUtils
import com.zenrodor.framework.domain.SettingOpt
import sg.olaa.chat.R

object SettingOptObserver : Observer<SettingOpt> {

    override fun onChanged(opt: SettingOpt) {
        if (opt.result) {
            if (!opt.optToggle) {
                ToastUtils.show(R.string.privacy_guide_suc_tip, false)
            }
        }
    }
}
