/*
 * Opens a BirthdayPickerDialog from an activity and passes the picked birthday string to the
 * caller's listener. showTimePicker sets the listener and the starting calendar on a new dialog,
 * then shows it tagged with the dialog class's simple name. Any exception is caught and dropped,
 * so the caller then receives no callback.
 */
package com.zenrodor.colombo.user.utils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.profile.birthday.BirthdayPickerDialog
import java.util.Calendar

object BirthdayUtils {
    interface BirthPickListener {
        fun onPick(birthDay: String)
    }

    fun showTimePicker(activity: FragmentActivity, pickListener: BirthPickListener, calendar: Calendar) {
        try {
            val datePickerDialog = BirthdayPickerDialog()
            // Adapts the dialog's listener type to BirthPickListener, passing the string on
            // unchanged.
            datePickerDialog.setPickListener(object : BirthdayPickerDialog.OnDatePickedListener {
                override fun onPick(birthDay: String) {
                    pickListener.onPick(birthDay)
                }
            })
            datePickerDialog.setSelectedCalendar(calendar)
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val trans = fragmentManager.beginTransaction()
            trans.remove(datePickerDialog)
            trans.commit()
            datePickerDialog.show(fragmentManager, BirthdayPickerDialog::class.java.simpleName)
        } catch (e: Exception) {
        }

    }
}
