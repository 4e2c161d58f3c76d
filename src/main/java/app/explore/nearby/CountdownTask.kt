package app.explore.nearby

import sg.olaa.chat.R
import common.util.DisplayUtils

// Ticks once per second: dismisses the dialog at zero, otherwise reschedules and updates the accept label
class CountdownTask(val dialog: VallaRiaResultDialog) : Runnable {

    override fun run() {

        // Decrement before testing, so the first tick from 30 shows 29s.
        dialog.countdownSeconds = dialog.countdownSeconds - 1
        val seconds = dialog.countdownSeconds

        if (seconds <= 0) {

            // Only dismisses while attached to a fragment manager; otherwise it just stops
            // ticking.
            if (dialog.fragmentManager != null) {

                dialog.dismiss()
            }
        } else {

            // Each tick schedules the next, so the chain ends only at zero.
            dialog.startCountdown()

            val accept = dialog.acceptButton
            if (accept != null) {

                val text = DisplayUtils.getString(R.string.flash_chat_result_dialog_accept)

                accept.text = text + "   " + dialog.countdownSeconds + "s"
            }
        }
    }
}
