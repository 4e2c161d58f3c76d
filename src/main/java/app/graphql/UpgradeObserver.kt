/*
 * Decides what the welcome screen does once the startup config arrives, and stores any non-null
 * config in LogConfig.config before branching.
 */
package app.graphql

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.core.kit.config.LogConfig
import com.zenrodor.colombo.WelcomeActivity
import com.zenrodor.framework.domain.OlaaConfig

class UpgradeObserver<T>(val activity: WelcomeActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // T must be an OlaaConfig or null; any other type makes this cast throw.
        val config: OlaaConfig? = t as OlaaConfig?
        if (config != null) {
            LogConfig.config = config
        }
        // A null config or missing upgrade info shows the network error dialog (retry or close).
        if (config?.upgrade == null) {
            WelcomeActivity.startShowNetworkError(activity)
        } else {
            val upgrade = config.upgrade!!
            // For example, versionCode 176 with a tip shows the update dialog, while 175, or an
            // empty tip, goes straight to the next page.
            if (upgrade.versionCode > 175 && !TextUtils.isEmpty(upgrade.updateTip)) {
                WelcomeActivity.startShowUpdateDialog(activity, upgrade)
            } else {
                WelcomeActivity.startGotoNextPage(activity)
            }
        }
    }
}
