/*
 * Dialog button handler that only sets the global short_cut_notice flag to true when the box is
 * ticked; no shortcut is created.
 */
package app.ui.list

import android.content.DialogInterface
import android.widget.CheckBox
import prefs.user.UserPreferences as PreferenceUtils

class ShortcutNoticeClickListener(private val checkBox: CheckBox) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (checkBox.isChecked) {
            PreferenceUtils.putGlobalBoolean("short_cut_notice", true)
        }
    }
}
