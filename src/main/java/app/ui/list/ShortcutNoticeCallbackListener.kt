/*
 * Dialog button handler that sets the global short_cut_notice flag to true when the box is ticked.
 * It then always asks the shortcut helper to create a shortcut for the given activity.
 */
package app.ui.list

import android.content.DialogInterface
import android.widget.CheckBox
import app.shortcut.ShortcutHelper
import app.ui2.BaseActivity
import prefs.user.UserPreferences as PreferenceUtils

class ShortcutNoticeCallbackListener(private val checkBox: CheckBox?, private val callback: BaseActivity?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        if (checkBox!!.isChecked) {
            PreferenceUtils.putGlobalBoolean("short_cut_notice", true)
        }
        ShortcutHelper.getInstance().createShortcut(callback)
    }
}
