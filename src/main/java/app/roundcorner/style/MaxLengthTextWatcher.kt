/*
 * Caps the say-hi input at 2000 characters by cutting longer text back, moving the cursor to the
 * end and showing a toast.
 */
package app.roundcorner.style

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import base.util.ToastUtils
import sg.olaa.chat.R

class MaxLengthTextWatcher(private val host: SayHiDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val msg = s?.toString()
        if ((msg?.length ?: 0) > 2000) {
            // Setting the text fires this watcher again, but the new length is exactly 2000 and
            // fails the > check, so it stops; a 2005-character paste ends at 2000.
            host.getInputView().setText(msg?.substring(0, 2000))
            host.getInputView().requestFocus()
            host.getInputView().text?.length?.let { host.getInputView().setSelection(it) }
            ToastUtils.show(host.getString(R.string.say_hi_max), Toast.LENGTH_SHORT, false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
