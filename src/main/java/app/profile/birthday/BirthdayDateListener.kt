/*
 * Forwards each non-null picker date to the dialog by wrapping it in a Calendar. It lets
 * formatDate build the header text, which also refreshes the dialog's stored year and ISO string,
 * then shows that text in dateView.
 */
package app.profile.birthday

import app.ui.widget.picker.listener.DateSelectListener
import java.util.Calendar
import java.util.Date

class BirthdayDateListener(private val dialog: BirthdayPickerDialog) : DateSelectListener {
    override fun onDateSelected(date: Date?) {
        date?.apply {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.time = this
            dialog.formatDate(selectedCalendar).apply {
                dialog.dateView?.text = this
            }
        }
    }
}
